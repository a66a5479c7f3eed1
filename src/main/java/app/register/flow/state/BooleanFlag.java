/*
 * Holds one boolean in a mutable object whose public field callers read and overwrite directly.
 */
package app.register.flow.state;

public class BooleanFlag
{
    public boolean value;
    
    public BooleanFlag( boolean value ) {
        this.value = value;
    }
}
