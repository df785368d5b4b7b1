/*
 * Mutable search criteria: the selected group and member, a page cursor, star and unread filters,
 * an information flag and a search word. Callers change the public fields directly. refreshOffset
 * rewinds paging to page 1 with no next page. refreshAll does that and also clears both filters,
 * keeping group, member, word and the information flag.
 */
package com.pelnoza.akb48mail.vo;

public class SearchCondition {
    public Group group;
    public Member member;

    /**
     * Page numbering starts at 1, and both refresh methods restore this value.
     */
    private final int defaultPage = 1;
    public int page = defaultPage;
    public boolean hasNextPage;

    /**
     * Final, so one Filter instance lives as long as the condition; its flags are changed in
     * place, never replaced.
     */
    public final Filter filter = new Filter();

    public boolean isInformation;
    public String word;

    public static final class Filter {
        public boolean star;
        public boolean unread;
    }

    public SearchCondition() {
    }

    public SearchCondition(Group group, Member member) {
        this.group = group;
        this.member = member;
    }


    /**
     * Group, member and word stay null with this constructor.
     */
    public SearchCondition(int page, boolean hasNextPage, boolean unread, boolean star, boolean isInformation) {
        this.page = page;
        this.hasNextPage = hasNextPage;
        this.filter.unread = unread;
        this.filter.star = star;
        this.isInformation = isInformation;
    }

    public final void refreshAll() {
        refreshOffset();
        this.filter.star = false;
        this.filter.unread = false;
    }

    public final void refreshOffset() {
        page = defaultPage;
        hasNextPage = false;
    }
}
