/*
 * Interface for a decoder that yields a Bitmap from BitmapFactory options and reports the image's
 * orientation and Glide ImageType; it also declares stopGrowingBuffers.
 */
package net.sydalor.android.imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract interface ImageDecoder
{
  public abstract void stopGrowingBuffers();
  
  public abstract int getImageOrientation();
  
  public abstract Bitmap decodeBitmap(BitmapFactory.Options options);
  
  public abstract ImageHeaderParser.ImageType getImageType();
}
