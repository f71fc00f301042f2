package app.util2;

import com.caldevia.indianpopbrowser.hottbottibrowser.base.DefaultBaseActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds a shared linked list of DefaultBaseActivity objects, reached through the static instance.
 */
public class ActivityStack {
    public List<DefaultBaseActivity> activities = new LinkedList<>();
    public static ActivityStack instance = new ActivityStack();
}
