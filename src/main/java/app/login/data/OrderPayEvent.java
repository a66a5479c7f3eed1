/*
 * Carries an integer index and a string label as public fields with matching getters and setters;
 * neither value is checked.
 */
package app.login.data;

public class OrderPayEvent {
    public int index;
    public String label;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
