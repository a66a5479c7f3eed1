/*
 * Mutable row model for a product entry with title, subtitle, publisher details, tags, price,
 * commission and sale volume. Each field is public and also has a final getter and setter that
 * store or return it without conversion or checks, so both ways of access see the same value.
 */
package app.product.item;

import com.android.tbding.module.product.model.TagInfo;

import app.lifecycle.Typed;

import java.util.List;

/**
 * 带标签、价格和发布者的产品条目
 */
public final class PublisherProductItem implements Typed {

    /**
     * getType reports 1 for this row kind.
     */
    public static final int TYPE = 1;

    /**
     * Both may stay null until set.
     */
    public String title;
    public String subtitle;
    /**
     * Boxed, so an unset publisher id is null rather than 0, and unboxing it then throws.
     */
    public Long publisherId;
    /**
     * Stored as given; nothing here checks that it is a URL or non-empty.
     */
    public String avatarUrl;
    public String publisherName;
    /**
     * The setter stores the caller's list by reference, so later changes to that list show through
     * here.
     */
    public List<TagInfo> tags;
    /**
     * price and commission start as null, unlike the -1 defaults in LocationItem.
     */
    public Float price;
    /**
     * Either may be set to any Float, negative or NaN included.
     */
    public Float commission;
    /**
     * saleVolume starts at 0, while every other field starts as null.
     */
    public Integer saleVolume = 0;

    public PublisherProductItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final Long getPublisherId() {
        return publisherId;
    }

    public final void setPublisherId(Long publisherId) {
        this.publisherId = publisherId;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final String getPublisherName() {
        return publisherName;
    }

    public final void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public final List<TagInfo> getTags() {
        return tags;
    }

    public final void setTags(List<TagInfo> tags) {
        this.tags = tags;
    }

    public final Float getPrice() {
        return price;
    }

    public final void setPrice(Float price) {
        this.price = price;
    }

    public final Float getCommission() {
        return commission;
    }

    public final void setCommission(Float commission) {
        this.commission = commission;
    }

    public final Integer getSaleVolume() {
        return saleVolume;
    }

    public final void setSaleVolume(Integer saleVolume) {
        // Accepts null, which replaces the 0 default, so readers that unbox it must allow for
        // that.
        this.saleVolume = saleVolume;
    }
}
