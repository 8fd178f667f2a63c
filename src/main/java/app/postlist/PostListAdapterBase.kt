package app.postlist

import n4.e2_2

/**
 * Passes null where PostListComposeAdapter passes its DiffCallback.
 */
class PostListAdapterBase protected constructor() : e2_2<
    PostItem,
    Any>(null)
