/*
 * List entry that carries one comment model in a public mutable field and reports view type 6
 * through getType, so a typed list can tell it apart from the other entries.
 */
package app.product.item;

import com.android.tbding.module.product.model.CommentModel;

import app.lifecycle.Typed;

/**
 * 评论条目
 */
public final class CommentItem implements Typed {

    public static final int TYPE = 6;

    public CommentModel comment;

    public CommentItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final CommentModel getComment() {
        return comment;
    }

    public final void setComment(CommentModel commentModel) {
        this.comment = commentModel;
    }
}
