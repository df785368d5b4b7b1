/*
 * Glide's request manager retriever calls build whenever it needs a manager for a lifecycle, and
 * all four arguments go unchanged to GlideRequests, so each manager it creates is that subclass.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.pelnoza.akb48mail.util.GlideRequests;

/**
 * Makes every request manager a GlideRequests.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new GlideRequests(glide, lifecycle, treeNode, context);
    }
}
