package app.product.item;

import app.lifecycle.Typed;

/**
 * 价格条目
 */
public final class PriceItem implements Typed {

    public static final int TYPE = 3;

    /**
     * Both bounds read -1 until their setters run. Being boxed, they can also be set to null.
     */
    public Double minPrice = -1D;
    public Double maxPrice = -1D;
    /**
     * currency and label start as null.
     */
    public String currency;
    public String label;

    public PriceItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final Double getMinPrice() {
        return minPrice;
    }

    public final void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public final Double getMaxPrice() {
        return maxPrice;
    }

    public final void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * The detail's location row keeps the latitude in maxPrice and the longitude in minPrice.
     */
    public final Double getLatitude() {
        return maxPrice;
    }

    public final Double getLongitude() {
        return minPrice;
    }

    public final String getCurrency() {
        return currency;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }
}
