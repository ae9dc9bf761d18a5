/*
 * One template: its id, the number of rectangles to draw, a comma-separated list of "x:y" points,
 * and '/'-separated groups of indices into that list. JigsawModelLineView turns the last three
 * into rectangles.
 */
package com.am.fate.castercamera.puzzle.jigsaw.entity;

public class TemplateEntity {
   private int templateId;
   private int lineCount;
   private String points;
   private String lineGroups;

    public String getLineGroups() {
        return lineGroups;
    }

    public void setLineGroups(String lineGroups) {
        this.lineGroups = lineGroups;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }


    @Override
    public boolean equals(Object o) {
        if(o == null) {
            return false;
        }
        return ((TemplateEntity)o).templateId == templateId;
    }
}
