/*
 * A mutable holder for one call signal, with public fields and a clone that also copies
 * invitedList, so copies can be edited apart.
 */
package callmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * One call signal: what it asks for (action: 1 invite, 2 cancel, 3 reject, 5 hang-up, 6 busy, 7 accept), the call
 * it belongs to and the room. The KEY_* names are the keys of the signal's JSON payload.
 */
public class CallModel implements Cloneable {
    public static final String KEY_VERSION = "version";
    public static final String KEY_CALL_TYPE = "call_type";
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_DURATION = "call_duration";
    public static final String KEY_SHOW_POPUP = "show_popup";
    public static final String KEY_LINE_BUSY = "line_busy";

    public int version;
    public String callId;
    public String groupId;
    public String roomId;
    public int action;
    public int callType;
    public int duration;
    public List<String> invitedList = new ArrayList<>();
    public boolean showPopup;

    @Override
    public Object clone() {
        try {
            CallModel copy = (CallModel) super.clone();
            // super.clone copies fields shallowly; a fresh list keeps edits to one copy's invitees
            // out of the other, while a null list stays null.
            copy.invitedList = invitedList == null ? null : new ArrayList<>(invitedList);
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen: the class implements Cloneable, so Object.clone does not throw here.
            throw new AssertionError(e);
        }
    }
}
