/*
 * Hosts the jigsaw collage editor. It reads the photo paths, picks the first template for that
 * photo count, and connects the model layout and the horizontal template list to small handler
 * classes, each holding a reference back to this fragment. Those handlers read and write its
 * package-private fields directly, so initViews must have run before any of them fires. Swapping a
 * photo is a two-step flow: ModelActionHandler stores selectedIndex and calls openAlbum, and
 * AlbumSelectDelegate later replaces the path at that index.
 */
package com.adjust.sdk2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.helper.ViewCapture;
import com.am.fate.castercamera.puzzle.jigsaw.adapter.JigsawModelAdapter;
import com.am.fate.castercamera.puzzle.jigsaw.entity.PhotoCount;
import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;
import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawLinearLayout;
import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawModelLayout;
import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawModelLineView;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.geev2.TuSdkGeeV2;
import org.lasque.tusdk.geev2.impl.components.TuAlbumMultipleComponent;

public class JigsawModeFragment extends Fragment{

    /**
     * The template currently shown. TemplateSelectHandler compares against it so that picking the
     * same template again does nothing.
     */
    TemplateEntity templateEntity;
    /**
     * Photo paths in slot order. Their count decides the PhotoCount and so which templates are
     * offered.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    JigsawModelLayout modelLayout;
    JigsawModelAdapter adapter;

    /**
     * Slot index written by ModelActionHandler before the album opens and read by
     * AlbumSelectDelegate when a photo comes back.
     */
    int selectedIndex;
    private View rootView;

    /**
     * Used when the system restores the fragment; the paths then come from its arguments.
     */
    public JigsawModeFragment() {
    }

    /**
     * The list is kept by reference, so replacing a photo later changes the caller's list too. The
     * arguments hold the same list, so a restored fragment gets the replaced photos.
     */
    public JigsawModeFragment(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("image_paths", imagePaths);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.jigsaw_mode_fragment, container, false);
        // When arguments exist, their list replaces the field. A fragment restored through the
        // no-argument constructor therefore gets its paths here.
        if (getArguments() != null) {
            imagePaths = getArguments().getStringArrayList("image_paths");
        }

        initViews();
        return rootView;
    }

    private void initViews() {
        JigsawLinearLayout jigsawLinearLayout = rootView.findViewById(R.id.jigsaw_root);
        jigsawLinearLayout.setOnSelectedStateChangedListener(new JigsawSelectedStateHandler(this));

        modelLayout = rootView.findViewById(R.id.single_model_area);

        // The count is fixed from the list at this point. Replacing a photo keeps the list size,
        // so the offered templates stay valid.
        PhotoCount photoCount = PhotoCount.fromCount(imagePaths.size());

        templateEntity = JigsawModelHelper.getFirstTemplate(getActivity(), photoCount);
        modelLayout.setImagePathList(imagePaths);
        modelLayout.setTemplateEntity(templateEntity);
        modelLayout.setOnPopupItemClickListener(new ModelActionHandler(this));

        //监听第一次的布局绘制，按测量尺寸调整模板布局
        ViewTreeObserver vto = modelLayout.getViewTreeObserver();
        // Slot geometry needs the measured size, which is not known until layout has run. Sizing
        // is therefore left to a pre-draw listener that removes itself after one call.
        vto.addOnPreDrawListener(new ModelLayoutPreDrawListener(this));

        RecyclerView templateRecyclerView = rootView.findViewById(R.id.model_area);
        templateRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        templateRecyclerView.setHasFixedSize(true);
        adapter = new JigsawModelAdapter(getActivity());
        List<JigsawModelLineView> models = JigsawModelHelper.createModelViews(getActivity(), photoCount);
        adapter.setModels(models);
        // Marks the starting template in the list so that it matches what modelLayout shows.
        adapter.setSelectedEntity(templateEntity);
        templateRecyclerView.setAdapter(adapter);
        adapter.setClickListener(new TemplateSelectHandler(this));
    }

    /**
     * Each call makes a new delegate bound to this fragment. The chosen photo comes back through
     * AlbumSelectDelegate.onComponentFinished.
     */
    final void openAlbum() {
        AlbumSelectDelegate delegate = new AlbumSelectDelegate(this);
        TuAlbumMultipleComponent albumComponent = TuSdkGeeV2.albumMultipleCommponent(getActivity(), delegate);
        //不显示相册列表第一项的相机图标
        albumComponent.componentOption().albumListOption().setDisplayCameraCell(false);
        //是否在选择图片完成后，自动关闭组件
        albumComponent.setAutoDismissWhenCompleted(true);
        albumComponent.showComponent();
    }

    public void onBackPressed() {
        // A back press first only clears the slot selection marks. A press made while nothing is
        // shown as selected finishes the host activity.
        if (modelLayout.getShowSelectedState()) {
            modelLayout.setShowSelectedState(false);
        } else {
            getActivity().finish();
        }
    }


    /**
     * After the capture, the selection marks stay hidden.
     */
    public Bitmap captureModelBitmap() {
        // 将编辑标记隐藏后截图
        modelLayout.setShowSelectedState(false);
        return ViewCapture.capture(modelLayout);
    }

}
