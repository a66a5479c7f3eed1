/*
 * Plain mutable event with only the default constructor, so a poster sets type and price before
 * posting; both are zero until set.
 */
package app.mine.event;

/**
 * Posted by PriceUpDialog on confirm: type 0 raise, 1 reduction, and the amount entered.
 */
public class PriceUpEvent {

    public int type;
    public float price;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
