/*
 * Same shape as BooleanFlag: a single public boolean, set in the constructor and freely reassigned
 * afterwards.
 */
package app.register.flow.state;

public class BooleanFlagAlt
{
    public boolean value;
    
    public BooleanFlagAlt( boolean value ) {
        this.value = value;
    }
}
