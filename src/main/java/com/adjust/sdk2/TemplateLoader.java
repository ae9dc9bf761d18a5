/*
 * Reads jigsaw template definitions from the templates.xml asset and groups them by how many photo
 * slots each has. A pull parser walks the XML: a layout start tag creates an entity with its slot
 * count, the id, points and polygons tags then fill that entity, and the layout end tag appends it
 * to a list. The grouped map is kept in a static field shared by all callers. It is filled either
 * by the constructor of the lazily created single instance or by a direct loadTemplates call, and
 * getTemplates reads from it.
 */
package com.adjust.sdk2;

import android.content.Context;
import android.content.res.AssetManager;

import com.am.fate.castercamera.puzzle.jigsaw.entity.PhotoCount;
import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TemplateLoader {

    /**
     * Keyed by PhotoCount. It stays null until a load completes, and a load whose parse fails sets
     * it back to null.
     */
    private static HashMap<PhotoCount, List<TemplateEntity>> templatesByType;

    /**
     * Created on the first getInstance call. Later calls return it whatever Context they pass.
     */
    private static TemplateLoader instance;


    private TemplateLoader(Context context) {
        loadTemplates(context);
    }

    public static TemplateLoader getInstance(Context context) {
        if (instance == null) {
            instance = new TemplateLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Being public and static, it can reload the shared map without going through getInstance. An
     * IOException from opening the asset is printed and leaves the previous map in place.
     */
    public static void loadTemplates(Context context) {
        InputStream stream = null;
        try {
            AssetManager assetManager = context.getAssets();
            stream = assetManager.open("templates.xml");
            templatesByType = parseTemplates(stream);
            stream.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public List<TemplateEntity> getTemplates(PhotoCount photoCount) {
        // Returns null before any successful load and for a count that is not a key. After a
        // successful parse, each of the nine counts maps to a list, which may be empty.
        return templatesByType == null ? null : templatesByType.get(photoCount);
    }

    /**
     * Returns null on any XML or read error. Otherwise it returns a map holding all nine
     * PhotoCount keys.
     */
    private static HashMap<PhotoCount, List<TemplateEntity>> parseTemplates(InputStream inputStream) {

        TemplateEntity templateEntity = null;
        List<TemplateEntity> templates = new ArrayList<>();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xmlPullParser = factory.newPullParser();
            xmlPullParser.setInput(inputStream, "utf-8");
            int eventType = xmlPullParser.getEventType();
            // next() moves through the events in order. Because namespace awareness is on, getName
            // yields local tag names.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String xmlName = xmlPullParser.getName();
                        // numOfSlots becomes the line count used for grouping. For example,
                        // numOfSlots="4" puts the template in the FOUR_PHOTO list.
                        if ("layout".equals(xmlName)) {
                            templateEntity = new TemplateEntity();
                            // 获取模板格数
                            int slot = Integer.parseInt(xmlPullParser.getAttributeValue(null, "numOfSlots"));
                            templateEntity.setLineCount(slot);
                        }
                        // The null check skips child tags that appear before any layout tag.
                        // nextText returns the element's text and moves the parser to its end tag.
                        if ("id".equals(xmlName) && templateEntity != null) {
                            String templateId = xmlPullParser.nextText();
                            templateEntity.setTemplateId(Integer.parseInt(templateId));
                        }
                        if ("points".equals(xmlName) && templateEntity != null) {
                            String point = xmlPullParser.nextText();
                            templateEntity.setPoints(point);
                        }
                        if ("polygons".equals(xmlName) && templateEntity != null) {
                            String polygon = xmlPullParser.nextText();
                            templateEntity.setLineGroups(polygon);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endXmlName = xmlPullParser.getName();
                        // Each layout end tag appends the entity built since the most recent
                        // layout start tag.
                        if (endXmlName.equals("layout")) {
                            // 每结束一个就放入list中
                            templates.add(templateEntity);
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
            return null;
        }
        // Inside each group, templates keep the order they have in the file.
        HashMap<PhotoCount, List<TemplateEntity>> templatesByType = new HashMap<>();
        List<TemplateEntity> onePhotoList = new ArrayList<>();
        List<TemplateEntity> twoPhotoList = new ArrayList<>();
        List<TemplateEntity> threePhotoList = new ArrayList<>();
        List<TemplateEntity> fourPhotoList = new ArrayList<>();
        List<TemplateEntity> fivePhotoList = new ArrayList<>();
        List<TemplateEntity> sixPhotoList = new ArrayList<>();
        List<TemplateEntity> sevenPhotoList = new ArrayList<>();
        List<TemplateEntity> eightPhotoList = new ArrayList<>();
        List<TemplateEntity> ninePhotoList = new ArrayList<>();
        // A slot count outside 1 to 9 matches no case and is left out of every group.
        for (TemplateEntity entity : templates) {
            switch (entity.getLineCount()) {
                case 1:
                    onePhotoList.add(entity);
                    break;
                case 2:
                    twoPhotoList.add(entity);
                    break;
                case 3:
                    threePhotoList.add(entity);
                    break;
                case 4:
                    fourPhotoList.add(entity);
                    break;
                case 5:
                    fivePhotoList.add(entity);
                    break;
                case 6:
                    sixPhotoList.add(entity);
                    break;
                case 7:
                    sevenPhotoList.add(entity);
                    break;
                case 8:
                    eightPhotoList.add(entity);
                    break;
                case 9:
                    ninePhotoList.add(entity);
                    break;
            }
        }
        // All nine keys are added even when a list is empty, so getTemplates returns an empty list
        // rather than null for a count that has no templates.
        templatesByType.put(PhotoCount.ONE_PHOTO, onePhotoList);
        templatesByType.put(PhotoCount.TWO_PHOTO, twoPhotoList);
        templatesByType.put(PhotoCount.THREE_PHOTO, threePhotoList);
        templatesByType.put(PhotoCount.FOUR_PHOTO, fourPhotoList);
        templatesByType.put(PhotoCount.FIVE_PHOTO, fivePhotoList);
        templatesByType.put(PhotoCount.SIX_PHOTO, sixPhotoList);
        templatesByType.put(PhotoCount.SEVEN_PHOTO, sevenPhotoList);
        templatesByType.put(PhotoCount.EIGHT_PHOTO, eightPhotoList);
        templatesByType.put(PhotoCount.NINE_PHOTO, ninePhotoList);
        return templatesByType;
    }
}
