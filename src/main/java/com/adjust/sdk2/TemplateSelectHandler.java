/*
 * Applies the template picked in the fragment's template list. It reads the adapter's selected
 * entity and, if it differs from the current one, sets it on the model layout. The slots are then
 * laid out again at the layout's current measured size.
 */
package com.adjust.sdk2;

import android.view.View;

import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;
import com.am.fate.castercamera.puzzle.jigsaw.listener.ItemClickListener;

class TemplateSelectHandler implements ItemClickListener {
    final JigsawModeFragment fragment;

    TemplateSelectHandler(JigsawModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The choice is read from the adapter's selected entity rather than worked out from
        // position.
        TemplateEntity selectedEntity = fragment.adapter.getSelectedEntity();
        // 如果是同一个模版，不进行任何操作
        if (!fragment.templateEntity.equals(selectedEntity)) {
            fragment.templateEntity = selectedEntity;
            fragment.modelLayout.setTemplateEntity(fragment.templateEntity);
            // relayoutModels fits here because the first layout pass has already given the view a
            // measured size.
            fragment.modelLayout.relayoutModels(fragment.modelLayout.getMeasuredWidth(), fragment.modelLayout.getMeasuredHeight());
        }
    }
}
