/*
 * Computes per-item offsets for a grid so each column keeps the same content width while
 * neighbouring items sit spacing pixels apart. Positions registered through addHeaderPosition are
 * subtracted before the row and column math, so headers do not count toward an item's row or
 * column; the caller must clear and refill the set whenever header positions change.
 */
package com.pelnoza.akb48mail.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spacing: Int,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * ヘッダーの位置を保存
     */
    private val headerPositions = mutableSetOf<Int>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalSpacing = spacing.toFloat() * (spanCount - 1)
        val width = ((parent.width - totalSpacing) / spanCount).toInt()
        // widthLabel is the share each cell gives up to the gaps; for example width 1000,
        // spanCount 3 and spacing 30 give width 313 and widthLabel 333 - 313 = 20. Dividing by
        // spanCount means it must be non-zero.
        val widthLabel: Int = parent.width / spanCount - width

        // アイテムの位置を取得
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        // 全アイテムの位置とヘッダーの数からアイテムの位置を取得
        val numberOfHeadersBeforePosition = headerPositions.filter { it < position }.size
        val itemPositionExcludingHeaders = position - numberOfHeadersBeforePosition

        // 上部スペース
        if (itemPositionExcludingHeaders < spanCount) {
            outRect.top = 0 // 最初の行はスペースなし
        } else {
            outRect.top = spacing // その他の行は上部にスペースあり
        }

        // 左右アイテムのスペース
        if (itemPositionExcludingHeaders % spanCount == 0) {  // 左侧项
            outRect.left = 0
            outRect.right = widthLabel
        } else if ((itemPositionExcludingHeaders + 1) % spanCount == 0) {  // 右侧项
            outRect.right = 0
            outRect.left = widthLabel
        } else {
            // This derives the previous column from the position, so a middle item's offsets do not
            // depend on which item was measured just before it.
            if (itemPositionExcludingHeaders % spanCount == 1) {  // 前一个元素是左侧项
                // With the example above, a middle item gets left 30 - 20 = 10, so the gap to the
                // left-column item is 20 + 10 = 30.
                outRect.left = spacing - widthLabel
                if (((itemPositionExcludingHeaders) + 2) % spanCount == 0) {  // 下一个元素是右侧项
                    outRect.right = spacing - widthLabel
                } else {
                    // For spanCount 4 (widthLabel 23), the second column gets 7 + 15 and the third
                    // 15 + 7, so each gap between columns is 23 + 7, 15 + 15 or 7 + 23 = 30.
                    outRect.right = spacing / 2
                }
            } else {
                if (((itemPositionExcludingHeaders) + 2) % spanCount == 0) {  // 下一个元素是右侧项
                    outRect.left = spacing / 2
                    outRect.right = spacing - widthLabel
                } else {
                    outRect.left = spacing / 2
                    outRect.right = spacing / 2
                }
            }
        }

        outRect.bottom = 0
    }

    /**
     * ヘッダー位置の登録
     */
    fun addHeaderPosition(position: Int) {
        // Stored in a set, so registering the same position twice counts it once.
        headerPositions.add(position)
    }

    /**
     * ヘッダー位置の削除
     */
    fun clearHeaderPositions() {
        headerPositions.clear()
    }

}
