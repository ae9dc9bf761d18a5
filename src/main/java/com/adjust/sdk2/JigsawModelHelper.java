/*
 * Turns the templates that TemplateLoader returns for a photo count into ready-made line views, or
 * picks the first template as a default. Both methods fetch the list through the instance given by
 * TemplateLoader.getInstance.
 */
package com.adjust.sdk2;

import android.content.Context;

import com.am.fate.castercamera.puzzle.jigsaw.entity.PhotoCount;
import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;
import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawModelLineView;

import java.util.ArrayList;
import java.util.List;

public class JigsawModelHelper {

    /**
     * Builds one new JigsawModelLineView per template, keeping the loader's order. Each view
     * parses its template at once through setTemplateEntity. A null template list gives an empty
     * list, never null.
     */
    public static List<JigsawModelLineView> createModelViews(Context context, PhotoCount photoCount) {
        List<JigsawModelLineView> modelLineViews = new ArrayList<>();
        TemplateLoader templateLoader = TemplateLoader.getInstance(context);
        List<TemplateEntity> entities = templateLoader.getTemplates(photoCount);
        if(entities != null) {
            JigsawModelLineView modelView;
            for (TemplateEntity entity : entities) {
                modelView = new JigsawModelLineView(context);
                modelView.setTemplateEntity(entity);
                modelLineViews.add(modelView);
            }
        }
        return modelLineViews;
    }

    public static TemplateEntity getFirstTemplate(Context context, PhotoCount photoCount) {
        TemplateEntity templateEntity = null;
        // A null photo count returns null without touching the loader, and so does a null or empty
        // template list.
        if(photoCount != null) {
            TemplateLoader templateLoader = TemplateLoader.getInstance(context);
            List<TemplateEntity> entityList = templateLoader.getTemplates(photoCount);
            if(entityList != null && entityList.size() > 0) {
                templateEntity = entityList.get(0);
            }
        }
        return templateEntity;
    }
}
