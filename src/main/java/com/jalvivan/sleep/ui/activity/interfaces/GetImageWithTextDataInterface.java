/*
 * Read-only accessors an item exposes for display: a cover image URL, a title text and a look
 * count.
 */
package com.jalvivan.sleep.ui.activity.interfaces;

public interface GetImageWithTextDataInterface {
   public String getImageCoverUrl();

   public String getTextTitle();

   public int getLookCount();
}
