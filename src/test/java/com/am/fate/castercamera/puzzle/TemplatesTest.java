/*
 * Checks every template that TemplateLoader offers for 2 to 9 photos. Each count must have at
 * least two templates, and no template may appear twice across the counts. Each template's
 * rectangles, given as indexes into a list of normalised points, must lie inside the unit square,
 * have positive size, and add up to area 1.
 */
package com.am.fate.castercamera.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk2.TemplateLoader;
import com.am.fate.castercamera.puzzle.jigsaw.entity.PhotoCount;
import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Test
    public void everyPhotoCountHasTemplatesOfThatManyRectangles() {
        TemplateLoader loader = TemplateLoader.getInstance(RuntimeEnvironment.getApplication());
        List<TemplateEntity> seen = new ArrayList<>();
        for (int n = 2; n <= 9; n++) {
            List<TemplateEntity> templates = loader.getTemplates(PhotoCount.fromCount(n));
            assertTrue(templates.size() >= 2);
            for (TemplateEntity t : templates) {
                assertFalse(seen.contains(t)); // equals compares ids
                seen.add(t);
                // points is a comma-separated list of "x:y" pairs in 0..1. lineGroups holds one
                // rectangle per slash-separated group.
                String[] points = t.getPoints().split(",");
                // There must be one rectangle per photo, both in the declared line count and in
                // the parsed groups.
                String[] rects = t.getLineGroups().split("/");
                assertEquals(n, t.getLineCount());
                assertEquals(n, rects.length);
                double area = 0;
                for (String rect : rects) {
                    String[] c = rect.split(",");
                    // The first and third indexes of a group name the rectangle's top-left and
                    // bottom-right corners.
                    String[] from = points[Integer.parseInt(c[0])].split(":");
                    String[] to = points[Integer.parseInt(c[2])].split(":");
                    double x0 = Double.parseDouble(from[0]), y0 = Double.parseDouble(from[1]);
                    double x1 = Double.parseDouble(to[0]), y1 = Double.parseDouble(to[1]);
                    // Strict inequalities reject zero or negative width and height.
                    assertTrue(0 <= x0 && x0 < x1 && x1 <= 1 && 0 <= y0 && y0 < y1 && y1 <= 1);
                    area += (x1 - x0) * (y1 - y0);
                }
                // Three columns of width 1/3 and height 1 give 3 × 1/3 = 1, within 0.001 to allow
                // for rounded decimals in the points.
                assertEquals(1, area, 0.001);
            }
        }
    }
}
