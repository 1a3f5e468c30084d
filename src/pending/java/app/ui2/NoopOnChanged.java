package app.ui2;

import Q6.u_2;

import c7.r_2;

/**
 * Four-argument callback that ignores everything. watchText$default uses it when mask bit 2 is
 * set.
 */
final class NoopOnChanged extends d7.m_2 implements r_2 {
   public static final NoopOnChanged INSTANCE = new NoopOnChanged();

   NoopOnChanged() {
      super(4);
   }

   public final void invoke(CharSequence s, int start, int before, int count) {
   }

   @Override
   public Object c(Object s, Object start, Object before, Object count) {
      this.invoke((CharSequence) s, ((Number) start).intValue(), ((Number) before).intValue(), ((Number) count).intValue());
      return u_2.a;
   }
}
