package app.product.item;

import com.android.tbding.module.product.model.TagInfo;

import app.lifecycle.Typed;

import java.util.List;

/**
 * 带标签和价格区间的条目
 */
public final class SearchItem implements Typed {

    /**
     * getType reports 1 for this row kind.
     */
    public static final int TYPE = 1;

    public String title;
    public String subtitle;
    public Long id;
    public String keyword;
    public String brand;
    /**
     * The setter stores the caller's list by reference, so later changes to that list show through
     * here.
     */
    public List<TagInfo> tags;
    /**
     * Price bounds start as null, unlike the -1 defaults in PriceItem.
     */
    public Float minPrice;
    public Float maxPrice;
    /**
     * sortType starts at 0, while every other field starts as null.
     */
    public Integer sortType = 0;

    public SearchItem() {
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

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final String getBrand() {
        return brand;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final List<TagInfo> getTags() {
        return tags;
    }

    public final void setTags(List<TagInfo> tags) {
        this.tags = tags;
    }

    public final Float getMinPrice() {
        return minPrice;
    }

    public final void setMinPrice(Float minPrice) {
        this.minPrice = minPrice;
    }

    public final Float getMaxPrice() {
        return maxPrice;
    }

    public final void setMaxPrice(Float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public final Integer getSortType() {
        return sortType;
    }

    public final void setSortType(Integer sortType) {
        this.sortType = sortType;
    }
}
