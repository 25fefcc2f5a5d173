/*
 * Immutable holder of three long clock readings returned through the StartupTime getters; equals,
 * hashCode and toString all work from the same three values.
 */
package net.sydalor.android.firebase;

import com.google.firebase.StartupTime;

import net.sydalor.android.strings.StringBuilderUtils;

public final class StartupTimeData extends StartupTime {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTimeData(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public long getEpochMillis() {
    return epochMillis;
  }

  @Override
  public long getElapsedRealtime() {
    return elapsedRealtime;
  }

  @Override
  public long getUptimeMillis() {
    return uptimeMillis;
  }

  @Override
  public String toString() {
    return StringBuilderUtils.appendAndBuild(
        new StringBuilder("StartupTime{epochMillis=")
            .append(epochMillis)
            .append(", elapsedRealtime=")
            .append(elapsedRealtime)
            .append(", uptimeMillis="),
        uptimeMillis,
        "}");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any StartupTime through its getters, not only this class, so two objects with the
    // same three readings are equal whatever their concrete type.
    if (o instanceof StartupTime) {
      StartupTime that = (StartupTime) o;
      return this.epochMillis == that.getEpochMillis()
          && this.elapsedRealtime == that.getElapsedRealtime()
          && this.uptimeMillis == that.getUptimeMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each long to an int by XORing its high and low halves, then mixes the three with
    // multiplier 1000003, so equal readings always give equal hashes; for example uptimeMillis
    // 2^32+7 folds to 7^1 = 6.
    return (((int) (epochMillis ^ epochMillis >>> 32) ^ 1000003) * 1000003
                ^ (int) (elapsedRealtime ^ elapsedRealtime >>> 32))
            * 1000003
        ^ (int) (uptimeMillis >>> 32 ^ uptimeMillis);
  }
}
