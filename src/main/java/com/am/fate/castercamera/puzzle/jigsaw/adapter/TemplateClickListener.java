/*
 * Click handler for one adapter cell. It makes the cell's template the adapter's selection, passes
 * the position to the adapter's ItemClickListener if one is set, then rebinds all cells so the
 * highlight moves.
 */
package com.am.fate.castercamera.puzzle.jigsaw.adapter;

import android.view.View;

import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;

class TemplateClickListener implements View.OnClickListener {

    final JigsawModelAdapter adapter;
    final TemplateEntity entity;
    final int position;

    TemplateClickListener(JigsawModelAdapter adapter, TemplateEntity entity, int position) {
        this.adapter = adapter;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Written directly, bypassing setSelectedEntity's change check, so clicking the cell that
        // is already selected still rebinds.
        adapter.selectedEntity = entity;
        if(adapter.clickListener != null) {
            adapter.clickListener.onItemClick(v, position);
        }
        adapter.notifyDataSetChanged();
    }
}
