package app.pages;

import shared.meta.annotation.MetaKey;

/**
 * key names for page values
 */
public final class PageKeys {

    /**
     * key for the page index
     */
    @MetaKey
    public final static String pageIndexKey = "pageIndex";

    /**
     * key for the page id
     */
    @MetaKey
    public final static String pageIdKey = "pageId";
}
