/*
 * Holds a Context in a public field for code that needs one.
 */
package app.database.site;

import android.content.Context;

public class ContextHolder {
    public Context context;
    
    public ContextHolder (Context context) {
        this.context = context;
    }
}
