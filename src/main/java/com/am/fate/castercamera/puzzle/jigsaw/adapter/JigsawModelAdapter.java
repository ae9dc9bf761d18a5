/*
 * Feeds a RecyclerView with prebuilt template line views, outlining the selected template in the
 * border colour and the rest in white. The selection lives in selectedEntity, which
 * setSelectedEntity and TemplateClickListener both write, and either path rebinds every cell.
 * setModels does not notify the adapter, so a list swapped in after display only appears after a
 * notify call.
 */
package com.am.fate.castercamera.puzzle.jigsaw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.puzzle.jigsaw.listener.ItemClickListener;
import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;
import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawFrameLayout;
import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawModelLineView;

import java.util.List;

public class JigsawModelAdapter extends RecyclerView.Adapter<JigsawModelAdapter.ItemViewHolder> {

    private LayoutInflater inflater;
    private List<JigsawModelLineView> models;
    /**
     * Package-private so TemplateClickListener can set it directly when a cell is clicked.
     */
    TemplateEntity selectedEntity;
    /**
     * Package-private so TemplateClickListener can forward clicks to it; may stay null.
     */
    ItemClickListener clickListener;
    private int borderColor = 0;

    public JigsawModelAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        borderColor = context.getResources().getColor(R.color.border_color);
    }

    public void setSelectedEntity(TemplateEntity selectedEntity) {
        // Rebinds only when the selection changes, and equality is by template id. When nothing is
        // selected yet, any entity is stored and triggers a rebind.
        if(this.selectedEntity == null || !selectedEntity.equals(this.selectedEntity)) {
            this.selectedEntity = selectedEntity;
            notifyDataSetChanged();
        }
    }

    public TemplateEntity getSelectedEntity() {
        return selectedEntity;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_jigsaw_model, parent,false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A recycled holder may still show another position's line view, so it is emptied first.
        holder.frameLayout.removeAllViews();
        JigsawModelLineView lineView = models.get(position);
        TemplateEntity templateEntity =  lineView.getTemplateEntity();
        // equals compares template ids, so another TemplateEntity object with the same id still
        // counts as selected. A null selection highlights nothing.
        if (templateEntity.equals(selectedEntity)) {
            lineView.setLineColor(borderColor);
        } else {
            lineView.setLineColor(Color.WHITE);
        }
        // The line view may still sit in a holder that is not rebound yet; it moves to this frame.
        if (lineView.getParent() != null) {
            ((ViewGroup) lineView.getParent()).removeView(lineView);
        }
        holder.frameLayout.addView(lineView);
        // Each bind installs a fresh listener that captures this position and its template.
        holder.frameLayout.setOnClickListener(new TemplateClickListener(this, templateEntity, position));
    }

    @Override
    public int getItemCount() {
        // Zero items until setModels supplies a list.
        return models == null ? 0 : models.size();
    }

    public void setModels(List<JigsawModelLineView> models) {
        this.models = models;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container whose single child is swapped for the bound position's line view on every
         * bind.
         */
        private JigsawFrameLayout frameLayout;
        public ItemViewHolder(View itemView) {
            super(itemView);
            frameLayout = itemView.findViewById(R.id.jigsaw_item);
        }
    }
}
