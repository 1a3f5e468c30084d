package app.ui2;

import Q6.u_2;

import c7.r_2;

/**
 * Four-argument callback that ignores everything. watchText$default uses it when mask bit 1 is
 * set.
 */
final class NoopBeforeChanged extends d7.m_2 implements r_2 {
   public static final NoopBeforeChanged INSTANCE = new NoopBeforeChanged();

   NoopBeforeChanged() {
      super(4);
   }

   public final void invoke(CharSequence s, int start, int count, int after) {
   }

   @Override
   public Object c(Object s, Object start, Object count, Object after) {
      this.invoke((CharSequence) s, ((Number) start).intValue(), ((Number) count).intValue(), ((Number) after).intValue());
      return u_2.a;
   }
}
