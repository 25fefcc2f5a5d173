/*
 * Interface for reading from a byte source: bulk reads into a buffer, short reads, skipping, and
 * checking how much is available.
 */
package net.sydalor.android.imaging;

public abstract interface StreamReader
{
  public abstract int read(int length, byte[] buffer);
  
  public abstract int available();
  
  public abstract short readShort();
  
  public abstract long skip(long count);
}
