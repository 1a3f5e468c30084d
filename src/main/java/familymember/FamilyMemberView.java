/*
 * Receives FamilyMemberPresenter's results: a loaded page, a reload after a deputy change, and the
 * position of a removed member.
 */
package familymember;

import com.renvelix.tm.base.ErrorView;
import com.renvelix.tm.entity.User;

import java.util.List;

/**
 * The family member list as FamilyMemberPresenter sees it.
 */
public interface FamilyMemberView extends ErrorView {
    void showMembers(List<User> data);

    /** Reloads the list from its first page. */
    void finishRefresh();

    void removeItem(int position);
}
