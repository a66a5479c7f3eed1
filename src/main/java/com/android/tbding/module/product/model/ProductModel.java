/*
 * Holds one product as a plain data object: name and description text, price and commission, a
 * location given both as text and as Double coordinates, sales and state figures, the publisher as
 * both an id and a nested PublisherInfo, a list of comments with a comment page count, and a list
 * of TagInfo tags. Every field is public and each accessor only reads or writes its field. Numeric
 * defaults differ: id, price, saleVolume and commentTotalPage start at 0, publisherId, state and
 * type start at -1, and commission starts as null.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

import java.util.List;

/**
 * 产品信息对象
 */
public final class ProductModel implements Placeholder {
    /**
     * 评论信息区域
     */
    public List<CommentModel> commentList;
    /**
     * 评论总页数
     */
    public Integer commentTotalPage = 0;
    /**
     * 佣金数
     */
    public Float commission;
    /**
     * 公司名称
     */
    public String companyName;
    /**
     * 描述
     */
    public String description;
    /**
     * 产品Id
     */
    public Long id = 0L;
    /**
     * 纬度
     */
    public Double latitude = 0.0d;
    /**
     * 位置城市描述
     */
    public String location;
    /**
     * 经度
     */
    public Double longitude = 0.0d;
    /**
     * 产品名称
     */
    public String name;
    /**
     * 图片地址
     */
    public String picUrl;
    /**
     * 价格
     */
    public Float price = 0.0f;
    /**
     * 发布时间
     */
    public String publishTime;
    /**
     * 发布人信息区域
     */
    public PublisherInfo publisher;
    /**
     * 发布人id
     */
    public Long publisherId = -1L;
    /**
     * 已售数量
     */
    public Integer saleVolume = 0;
    /**
     * 产品状态
     */
    public Integer state = -1;
    /**
     * 标签信息区域。
     */
    public List<TagInfo> tagObjs;
    /**
     * 产品类型
     */
    public int type = -1;
    /**
     * 产品分类描述
     */
    public String typeName;

    public final List<CommentModel> getCommentList() {
        return this.commentList;
    }

    /**
     * Counts pages of comments, not comments; CommentRespModel carries a total comment count
     * instead.
     */
    public final Integer getCommentTotalPage() {
        return this.commentTotalPage;
    }

    /**
     * commission has no initial value, so this returns null until setCommission runs, whereas
     * getPrice starts at 0.0f.
     */
    public final Float getCommission() {
        return this.commission;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getId() {
        return this.id;
    }

    /**
     * Coordinates are Double here and default to 0.0, while PublisherInfo keeps its latitude and
     * longitude as strings.
     */
    public final Double getLatitude() {
        return this.latitude;
    }

    public final String getLocation() {
        return this.location;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final Float getPrice() {
        return this.price;
    }

    public final String getPublishTime() {
        return this.publishTime;
    }

    public final PublisherInfo getPublisher() {
        return this.publisher;
    }

    /**
     * Starts at -1L, unlike id, which starts at 0L; setPublisherId never checks the value against
     * publisher.id, so the two can disagree.
     */
    public final Long getPublisherId() {
        return this.publisherId;
    }

    public final Integer getSaleVolume() {
        return this.saleVolume;
    }

    /**
     * Boxed and starting at -1, so it becomes null only if setState is given null.
     */
    public final Integer getState() {
        return this.state;
    }

    /**
     * Each TagInfo carries its own productId, and nothing here ties that value to this product's
     * id.
     */
    public final List<TagInfo> getTagObjs() {
        return this.tagObjs;
    }

    /**
     * type is a primitive int that starts at -1, so unlike the boxed fields it can never be null.
     */
    public final int getType() {
        return this.type;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final void setCommentList(List<CommentModel> commentList) {
        this.commentList = commentList;
    }

    public final void setCommentTotalPage(Integer commentTotalPage) {
        this.commentTotalPage = commentTotalPage;
    }

    public final void setCommission(Float commission) {
        this.commission = commission;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public final void setPrice(Float price) {
        this.price = price;
    }

    public final void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public final void setPublisher(PublisherInfo publisher) {
        this.publisher = publisher;
    }

    public final void setPublisherId(Long publisherId) {
        this.publisherId = publisherId;
    }

    public final void setSaleVolume(Integer saleVolume) {
        this.saleVolume = saleVolume;
    }

    public final void setState(Integer state) {
        this.state = state;
    }

    public final void setTagObjs(List<TagInfo> tagObjs) {
        this.tagObjs = tagObjs;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
