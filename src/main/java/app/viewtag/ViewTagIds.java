package app.viewtag;

import com.renvelix.tm.R;

/**
 * View.setTag(int, Object) rejects keys that are not resource ids, so these are R.id values.
 */
public final class ViewTagIds {
    public static final int VISIBILITY_TAG_ID = R.id.visibility_tag_id;
    public static final int ACTIONS_TAG_ID = R.id.actions_tag_id;
}
