/*
 * Shared single-instance action that does nothing, set by BindFallback as the group row's content
 * click action.
 */
package app.conversation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoopClick extends Lambda implements Function0 { public static final NoopClick INSTANCE = new NoopClick(); NoopClick() { super(0); } public final void perform() {} @Override public Object invoke() { perform(); return Unit.INSTANCE; } }
