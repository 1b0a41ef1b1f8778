/*
 * Holds a zero constant and converts one and five seconds to nanoseconds when the class loads.
 */
package app.task;

import java.util.concurrent.TimeUnit;

public abstract class TimeConstants {
   public static final int NONE;

   static {
      NONE = 0;
      TimeUnit unit = TimeUnit.SECONDS;
      unit.toNanos(1L);
      unit.toNanos(5L);
   }
}
