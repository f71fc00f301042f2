/*
 * One shared zero-length int array, so callers need not allocate new empty ones.
 */
package app.constants;

public final class EmptyArrays
{
    public static final int[] emptyIntArray = new int[0];    
}
