/*
 * Groups the data behind one home page: the header media, the person's profile and the list of
 * products, each held as its own model and set as a whole.
 */
package com.android.tbding.module.mine.model;

import com.android.tbding.module.product.model.ProductModel;

import app.lifecycle.Placeholder;

import java.util.List;

public final class HomePageModel implements Placeholder {
   /**
    * HeadModel supplies the header's images and videos, PersonModel the profile fields and
    * defaults.
    */
   public HeadModel head;
   public PersonModel person;
   public List<ProductModel> productList;

   public final HeadModel getHead() {
      return this.head;
   }

   public final void setHead(HeadModel head) {
      this.head = head;
   }

   public final PersonModel getPerson() {
      return this.person;
   }

   public final void setPerson(PersonModel person) {
      this.person = person;
   }

   public final List<ProductModel> getProductList() {
      return this.productList;
   }

   public final void setProductList(List<ProductModel> productList) {
      this.productList = productList;
   }
}
