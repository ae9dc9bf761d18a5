/*
 * Drives a photo picker screen that loads the device's album groups on a worker thread once
 * storage permission is granted, then returns to the UI thread to fill a pop-up album list and a
 * photo grid. Any album titled "Camera" is moved to the front. The navigator title doubles as a
 * drop button that opens and closes the album list, and a dimmed area closes it again. Grid taps
 * and check-box callbacks share one selection list, check that the image can be read and that it
 * fits the size limit, and then either deliver the photo at once (single pick), toggle it, or open
 * a preview fragment. Results, album changes and camera requests go out through the delegate.
 */
package org.lasque.tusdk.geev2.impl.components.album;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.lasque.tusdk.core.TuSdk;
import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.activity.ActivityObserver;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.task.AlbumTaskManager;
import org.lasque.tusdk.core.utils.ContextUtils;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.hardware.TuSdkGPU;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.core.utils.sqllite.AlbumSqlInfo;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlHelper;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.core.view.listview.TuSdkArrayListView;
import org.lasque.tusdk.core.view.listview.TuSdkIndexPath;
import org.lasque.tusdk.core.view.widget.TuSdkNavigatorBar;
import org.lasque.tusdk.core.view.widget.button.TuSdkButton;
import org.lasque.tusdk.core.view.widget.button.TuSdkTextButton;
import org.lasque.tusdk.geev2.impl.components.widget.button.TuNavigatorDropButton;
import org.lasque.tusdk.geev2.impl.components.widget.view.TuSdkGridView;
import org.lasque.tusdk.impl.TuAnimType;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;
import org.lasque.tusdk.modules.components.album.TuAlbumMultipleListFragmentBase;

/**
 * 专辑多选列表 组件视图
 */
public class TuAlbumMultipleListFragment 
	extends TuAlbumMultipleListFragmentBase 
	implements TuAlbumMultiplePreviewFragment.TuAlbumMultiplePreviewDelegate,TuPhotoGridListView.TuPhotoListCheckedDelegate
{	
	/**
	 * Default root layout resource, used by onCreateView only when no root layout ID has been set.
	 */
	public static int getLayoutId()
	{
		return TuSdkContext.getLayoutResId("tusdk_geev2_impl_component_album_multiple_list_fragment");
	}
	
	/**
	 * Zero means unset; the getter then falls back to the default album cell layout.
	 */
	private int albumCellLayoutId;
	
	/**
	 * Bound lazily by getAlbumListView; the group-area click listener reads this field directly.
	 */
	private TuAlbumPopList albumListView;
	/**
	 * Assigned on the worker thread in initView and read on the UI thread; click handlers ignore
	 * taps while it is null or empty.
	 */
	ArrayList<AlbumSqlInfo> groups;
	/**
	 * Set by notifySelectedGroup and handed to the preview fragment so it pages through the same
	 * album.
	 */
	AlbumSqlInfo currentAlbum;
	/**
	 * Created lazily on the first valid tap and kept in selection order; entries are matched by
	 * album ID plus photo ID, not by object identity.
	 */
	ArrayList<ImageSqlInfo> selectedPhotos;
	private int photoCellLayoutId;
	private ImageSqlHelper.PhotoSortDescriptor photosSortDescriptor;
	private TuPhotoGridListView photoGridView;
	/**
	 * Stays null until the getter supplies the 8000x8000 default.
	 */
	private TuSdkSize maxSelectionImageSize;
	
	private boolean enablePreview;
	private int previewFragmentLayoutId = 0;
	private Class<?> previewFragmentClazz;
	private boolean enableShareSelection = true;
	private boolean displayCameraCell = true;
	/**
	 * Setter accepts only 1 to 9. With 1, a tap delivers the photo immediately, and the grid is
	 * built without multi-selection.
	 */
	private int maxSelection = 3;
	/**
	 * Zero asks getPhotoGridView to work out the column count from screen width and GPU tier.
	 */
	private int photoColumnNumber = 0;
	/**
	 * Row height handed to the album pop list in initView before its groups are set.
	 */
	private int popListRowHeight = 64;
	TuAlbumMultipleListFragmentDelegate delegate;
	private TuNavigatorDropButton titleDropButton;
	private TuSdkButton totalCountButton;
	private TuSdkTextButton completeButton;
	public TuAlbumMultipleListFragment()
	{

	}
	
	/**
	 * 专辑 Cell xml 布局 ID
	 * 
	 * @return
	 */
	public int getAlbumCellLayoutId()
	{
		// A layout ID of 0 is treated as unset, so explicitly passing 0 restores the default.
		if (albumCellLayoutId == 0) albumCellLayoutId = TuAlbumPopListCell.getLayoutId();
		return albumCellLayoutId;
	}

	/**
	 * 设置专辑 Cell xml 布局 ID
	 * 
	 * @param albumCellLayoutId
	 */
	public void setAlbumCellLayoutId(int albumCellLayoutId)
	{
		this.albumCellLayoutId = albumCellLayoutId;
	}
	
	/** 专辑列表 */
	public TuAlbumPopList getAlbumListView()
	{
		if (albumListView == null) 
		{
			// Looked up and wired only once; later calls return the same view with the listener
			// already installed.
			albumListView = getViewById("lsq_albumListView");
			albumListView.setCellLayoutId(this.getAlbumCellLayoutId());
			albumListView.setItemClickListener(new AlbumListItemClickDelegate());
		}
		return albumListView;
	}
	
	public TuAlbumMultipleListFragmentDelegate getDelegate() {
		return delegate;
	}
	
	public void setDelegate(TuAlbumMultipleListFragmentDelegate delegate) {
		this.delegate = delegate;
		// The delegate interface extends TuSdkComponentErrorListener, so the same object also
		// receives component errors.
		setErrorListener(this.delegate);
	}
	@Override
	public ArrayList<AlbumSqlInfo> getGroups() {
		return groups;
	}

	/**
	 * 最大选中图片数据
	 * @return
	 */
	public int getMaxSelection() {
		return maxSelection;
	}
	
	/**
	 * 最大选中图片尺寸
	 * @return
	 */
	public TuSdkSize getMaxSelectionImageSize() {
		if (maxSelectionImageSize == null) maxSelectionImageSize = new TuSdkSize(8000,8000);
		return maxSelectionImageSize;
	}

	/**
	 * Cell XML 布局 ID
	 * 
	 * @return
	 */
	public int getPhotoCellLayoutId()
	{
		if (photoCellLayoutId == 0) photoCellLayoutId = TuPhotoGridListViewCell.getLayoutId();
		return photoCellLayoutId;
	}

	/**
	 * 设置Cell XML 布局 ID
	 * 
	 * @param photoCellLayoutId
	 */
	public void setPhotoCellLayoutId(int photoCellLayoutId)
	{
		this.photoCellLayoutId = photoCellLayoutId;
	}


	public int getPhotoColumnNumber() {
		return photoColumnNumber;
	}

	
	
	/**
	 * Computes the grid geometry once and caches the view, so column count, max selection and
	 * camera-cell settings must be set before the first call. Example on a 1080 px screen where 1
	 * dip is 1.5 px: defWidth = (1080 - 14) / 3 = 355 px, about 237 dip, which exceeds 180. That
	 * gives 4 columns and (1080 - 3 * 7) / 4 = 264 px, about 176 dip, so the loop stops at 4.
	 */
	public TuPhotoGridListView getPhotoGridView() {
		if (photoGridView == null) 
		{
			// 九宫格最小边距
			final int spaceWidth = 7;
			// 默认间距
			int defSpacing = spaceWidth * 2; 
			
			TuSdkSize displaySize =ContextUtils.getDisplaySize(getActivity());
			
			// 默认宽度
			int defWidth = (displaySize.width - defSpacing) / 3;
			
			// An explicit column count skips the automatic calculation entirely.
			int columnNum = getPhotoColumnNumber();
			
			if (getPhotoColumnNumber() == 0)
			{
				columnNum = 3;
				
				// Only GPU tiers above 3 widen the grid; weaker devices stay at 3 columns.
				if (TuSdkGPU.getGpuType().getPerformance() > 3)
				{
					// 单元格过宽时逐列增加
					while (TuSdkContext.px2dip(defWidth) > 180)
					{
						columnNum++;
						defWidth = (displaySize.width - (columnNum - 1) * spaceWidth) / columnNum;
					}
				}
			}
			
			// Subtracts one 7 px gap between each pair of columns before dividing the remaining
			// width among them.
			int photoGridWidth = (displaySize.width - (columnNum - 1) * spaceWidth) / columnNum;
			
			photoGridView = getViewById("lsq_photoListView");
			photoGridView.setPhotosSortDescriptor(this.getPhotosSortDescriptor());

			// Check marks are enabled only when more than one photo may be picked.
			photoGridView.setEnableMultiSelection(getMaxSelection() > 1);
			photoGridView.setDisplayCameraCell(isDisplayCameraCell());
			
			photoGridView.setCellLayoutId(this.getPhotoCellLayoutId());
			photoGridView.setGridSize(columnNum);
			photoGridView.setPhotoGridWidth(photoGridWidth);
			// Check-box callbacks come back through the delegate methods, while plain cell taps go
			// through gridItemClickDelegate.
			photoGridView.setDelegate(this);
			
			photoGridView.setItemClickDelegate(this.gridItemClickDelegate);
		}
		return photoGridView;	
	}

	public ImageSqlHelper.PhotoSortDescriptor getPhotosSortDescriptor() {
		// Defaults to sorting by modification date when none was set.
		if (photosSortDescriptor == null) photosSortDescriptor = ImageSqlHelper.PhotoSortDescriptor.Date_Modified;
		return photosSortDescriptor;
	}

	/**
	 * 列表项高度
	 * @return
	 */
	public int getPopListRowHeight() {
		return popListRowHeight;
	}
	
	/**
	 * 图片预览组件
	 * @return
	 */
	@Override
	public Class<?> getPreviewFragmentClazz() {
		return previewFragmentClazz;
	}
	
	
	/**
	 * 图片预览组件布局 ID
	 * 
	 * @return
	 */
	@Override
	public int getPreviewFragmentLayoutId()
	{
		return previewFragmentLayoutId;
	}
	
	
	
	/**
	 * 选中多组时, 是否在多个组中共享被选中的图片
	 * @return
	 */
	public boolean isEnableShareSelection() {
		return enableShareSelection;
	}
	
	/**
	 * 是否显示相机拍照图标
	 * @return
	 */
	public boolean isDisplayCameraCell() {
		return displayCameraCell;
	}
	

	/**
	 * 是否启用预览组件
	 * @return
	 */
	public boolean isEnablePreview() {
		return enablePreview;
	}
	
	@Override
	public void navigatorBarLeftAction(TuSdkNavigatorBar.NavigatorBarButtonInterface nbbi) 
	{
		this.dismissActivityWithAnim();
	}
	/**
	 * 处理继续的逻辑
	 */
	public void handleContiuneAction()
	{
		// Delivers only in multi-pick mode with at least one photo. In single-pick mode the tap
		// has already delivered the photo, so this path always shows the empty-selection toast.
		if (this.getMaxSelection() > 1 && this.selectedPhotos != null &&
			this.selectedPhotos.size() > 0)
		{

			notifyPhotoSelected();
		}
		else
		{
			TuSdk.messageHub().showToast(getActivity(), TuSdkContext.getString("lsq_album_empty_selection_msg"));
		}
	}
	@Override
	protected void navigatorBarLoaded(TuSdkNavigatorBar bar)
	{
		// Using titleDropButton as a marker makes the bar setup run only once, even if the bar is
		// reloaded.
		if(this.titleDropButton==null)
		{
			this.totalCountButton = bar.getViewById("lsq_albumTotalCountButton");
			this.totalCountButton.setSelected(true);
			TextView titleView = bar.getViewById("lsq_titleView");
			if(titleView != null)
			{
				// Replaces the plain title text with a drop button that reuses the title's layout
				// params, so it takes the same place in the bar.
				bar.removeView(titleView);
			}
			this.titleDropButton = (TuNavigatorDropButton) LayoutInflater.from(getActivity()).inflate(
					TuSdkContext.getLayoutResId("tusdk_geev2_view_widget_navigator_title_view"), null);
			this.titleDropButton.setIconPadding(TuSdkContext.dip2px(16));
			this.titleDropButton.setIconPosition(TuNavigatorDropButton.DrawablePositions.END);
			this.titleDropButton.setLayoutParams(titleView.getLayoutParams());
			bar.addView(this.titleDropButton);
			this.titleDropButton.setTextSize(18);
			this.titleDropButton.setTextColor(TuSdkContext.getColor("lsq_geev2_navigator_title"));
			// Taps are ignored until albums have loaded. Toggling the list also shows the dimmed
			// area while the list is open and flips the arrow to point up.
			this.titleDropButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (groups == null || groups.size() == 0) return;
					final TuAlbumPopList albumListView = getAlbumListView();
					albumListView.toggleAlbumListViewState();
					final Boolean stateHidden = albumListView.getStateHidden();
					// The dimmed area is bound lazily and given the listener that closes the list
					// when the user taps outside it.
					if (albumGroupArea == null)
					{
						albumGroupArea = getViewById("lsq_albumGroupArea");
						albumGroupArea.setOnClickListener(albumGroupAreaClickListener);
					}
					albumGroupArea.setVisibility(stateHidden ? View.GONE : View.VISIBLE);
					updateNavigatorArrow(!stateHidden);
				}
			});
			bar.getViewById("lsq_leftButton").setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// Forwards to navigatorBarLeftAction, which closes the activity; the button
					// view is cast to the bar button interface that method expects.
					navigatorBarLeftAction((TuSdkNavigatorBar.NavigatorBarButtonInterface) view);					
				}
			});
			this.completeButton = bar.getViewById("lsq_rightButton");
			// refreshSelectionCount marks this button selected once at least one photo is chosen,
			// which shows the blue color.
			this.completeButton.setSelectedColor(TuSdkContext.getColor("lsq_color_blue"));
			this.completeButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					handleContiuneAction();
				}
			});
		}
	}

	/**
	 * A null drawable also clears the icon padding and position, so the title text is not pushed
	 * aside by an empty icon slot.
	 */
	private void setNavigatorDrawable(Drawable drawable)
	{
		if (this.titleDropButton != null)
		{
			if(drawable == null)
			{
				this.titleDropButton.setIconPadding(0);
				this.titleDropButton.setIconPosition(TuNavigatorDropButton.DrawablePositions.NONE);
			}else{
				this.titleDropButton.setIconPadding(TuSdkContext.dip2px(16));
				this.titleDropButton.setIconPosition(TuNavigatorDropButton.DrawablePositions.END);
			}
			this.titleDropButton.setCompoundDrawables(null, null, drawable, null);			
			this.titleDropButton.requestLayout();			
		}
	}
	private void updateNavigatorArrow(Boolean opend)
	{
		Drawable drawable;
		if(opend)drawable= TuSdkContext.getDrawable("lsq_geev2_style_default_arrow_up");
		else drawable= TuSdkContext.getDrawable("lsq_geev2_style_default_arrow_down");
		
		// Widens the bounds by 4 px beyond the intrinsic minimum width to add some space beside
		// the arrow.
		drawable.setBounds(0, 0, drawable.getMinimumWidth()+4, drawable.getMinimumHeight());
		setNavigatorDrawable(drawable);
	}
	private void setNavigatorTitle(String groupName,Boolean opend)
	{
		if (this.titleDropButton != null)
		{
			this.titleDropButton.setText(groupName);	
			updateNavigatorArrow(opend);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Only fills in the default layout when none was configured, so a custom root layout takes
		// priority.
		if(this.getRootViewLayoutId() == 0) this.setRootViewLayoutId(TuAlbumMultipleListFragment.getLayoutId());
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	/** 选中的对象值 */
	private int findSelectedIndex(ImageSqlInfo sqlInfo)
	{
		if (this.selectedPhotos == null || this.selectedPhotos.size() == 0) return -1;
		
		for (int i = 0; i < this.selectedPhotos.size(); i++)
		{
			ImageSqlInfo itSqlInfo  = this.selectedPhotos.get(i);
			
			if (itSqlInfo.albumId == sqlInfo.albumId && itSqlInfo.id == sqlInfo.id) return i;
		}
		
		return -1;
	}
	
	/**
	 * 刷新选中照片总数
	 * 
	 */
	final void refreshSelectionCount()
	{
		// With no photos, the count button is hidden and the complete button is deselected.
		boolean hasPhoto = false;
		
		if (this.selectedPhotos != null && this.selectedPhotos.size() > 0)
		{
			hasPhoto = true;
		}
		
		if(totalCountButton!=null)
		{
			this.totalCountButton.setText(hasPhoto ? this.selectedPhotos.size() + "" : "0");
			this.totalCountButton.setVisibility(hasPhoto ? View.VISIBLE : View.GONE);
		}
		if (this.completeButton != null)
		{
			this.completeButton.setSelected(hasPhoto);
		}
		
	}
	

	
	/**
	 * 通知照片已选中
	 */
	@SuppressWarnings("rawtypes")
	final void notifyPhotoSelected()
	{
		// 检查回调是否设置
		if (this.delegate != null) 
		{
			// Passes the live selection list; nothing happens when no delegate is set.
			this.delegate.onTuPhotoFragmentSelected(this, selectedPhotos);
			return ;
		}
	}
	
	@Override
	public void notifySelectedGroup(AlbumSqlInfo info)
	{
		// Remembered before the grid is touched so a preview opened later uses this album.
		this.currentAlbum = info;
		
		
		final TuPhotoGridListView phototGridListview = this.getPhotoGridView();
		
		if (phototGridListview != null)
		{
			// When sharing is off, switching albums drops both the stored selection and the grid's
			// check marks.
			if (!this.isEnableShareSelection())
			{
				if (this.selectedPhotos != null) this.selectedPhotos.clear();
				phototGridListview.resetSelections();
			}
			


			// 刷新相册组	
			phototGridListview.setAlbumInfo(info);
			// Shows the album title with a down arrow, because the list is treated as closed after
			// a choice.
			this.setNavigatorTitle(info.title, false);
			if (delegate != null)
			{
				delegate.onTuAlbumFragmentSelected(this, info);
			}
		}
		
		
	}

	/** 专辑列表项点击事件 */
	private class AlbumListItemClickDelegate  implements TuSdkArrayListView.ArrayListViewItemClickListener<AlbumSqlInfo, TuAlbumPopListCell>
	{
		@Override
		public void onArrayListViewItemClick(AlbumSqlInfo item, TuAlbumPopListCell itemView, TuSdkIndexPath indexPath)
		{
			// Switches the album first, then closes the list by toggling it, using the same steps
			// as the title-button handler.
			TuAlbumMultipleListFragment.this.notifySelectedGroup(item);
			if (groups == null || groups.size() == 0) return;
			final TuAlbumPopList albumListView = getAlbumListView();
			albumListView.toggleAlbumListViewState();
			final Boolean stateHidden = albumListView.getStateHidden();
			if (albumGroupArea == null)
			{
				albumGroupArea = getViewById("lsq_albumGroupArea");
				albumGroupArea.setOnClickListener(albumGroupAreaClickListener);
			}
			albumGroupArea.setVisibility(stateHidden ? View.GONE : View.VISIBLE);
			updateNavigatorArrow(!stateHidden);
		}
	}

	RelativeLayout albumGroupArea;

	/**
	 * Handles a plain tap on a grid cell. The camera cell goes to the delegate, unreadable images
	 * are rejected, and then the tap is routed to single pick, toggling, or the preview depending
	 * on configuration.
	 */
	private TuSdkGridView.TuSdkGridViewItemClickDelegate<ImageSqlInfo, TuPhotoGridListViewCell> gridItemClickDelegate = new TuSdkGridView.TuSdkGridViewItemClickDelegate<ImageSqlInfo, TuPhotoGridListViewCell>()
	{
		@Override
		public void onGridViewItemClick(ImageSqlInfo sqlInfo, TuPhotoGridListViewCell view, int index)
		{
			TuAlbumMultipleListFragment ths = TuAlbumMultipleListFragment.this;
			
			// An ID of -1 marks the camera cell, which asks the delegate to open the camera.
			if (sqlInfo != null && sqlInfo.id == -1)
			{
				if (ths.delegate != null) ths.delegate.onTuCameraDemand(ths);
				return;
			}
			
			// When the file is missing or its stored size is zero, only the image header is
			// decoded (inJustDecodeBounds) to test that it can be read. A decoding exception or a
			// width or height of 0 or less shows the broken-image toast and stops.
			if(sqlInfo==null||sqlInfo.id==-1L||(new File(sqlInfo.path)).exists()==false||sqlInfo.size.width==0||sqlInfo.size.height==0) 
			{
				BitmapFactory.Options options =null;
				FileInputStream inputStream=null;
				try {
					inputStream= new FileInputStream(sqlInfo.path);
					options = BitmapHelper.getDefaultOptions();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeStream(inputStream, null, options);
					inputStream.close();
					
				} catch (Exception e) {
					
					TuSdkContext.ins().toast(TuSdkContext.getString("lsq_album_broken_msg"));
					e.printStackTrace();
					options = null;
				}
				if(options==null) return;
				if(options.outWidth<=0||options.outHeight<=0)
				{
					TuSdkContext.ins().toast(TuSdkContext.getString("lsq_album_broken_msg"));
					return;
				}
			}
			
			if (ths.selectedPhotos == null) ths.selectedPhotos = new ArrayList<ImageSqlInfo>();
			
			// The limit is checked against the size stored in sqlInfo, not the bounds just
			// decoded.
			if(sqlInfo.size.width>ths.getMaxSelectionImageSize().width||sqlInfo.size.height>ths.getMaxSelectionImageSize().height)
			{
				TuSdk.messageHub().showError(ths.getContext(), TuSdkContext.getString("lsq_album_image_size_limited",new Object[]{ths.getMaxSelectionImageSize().width,ths.getMaxSelectionImageSize().height}));
				return;
			}
			// Single-pick mode replaces whatever was selected and delivers it immediately.
			if (ths.getMaxSelection() == 1)
			{
				ths.selectedPhotos.clear();
				ths.selectedPhotos.add(sqlInfo);
				ths.notifyPhotoSelected();
			}
			else 
			{
				if (!ths.isEnablePreview()) 
				{
					ths.onPhotoItemSelected(sqlInfo, index);
				}
				else
				{
					TuAlbumMultiplePreviewFragment preview = (TuAlbumMultiplePreviewFragment)ths.getPreviewFragmentInstance();
					
					if (preview!=null)
					{
						
						preview.setPhotosSortDescriptor(ths.getPhotosSortDescriptor());
						preview.setMaxSelectionImageSize(ths.getMaxSelectionImageSize());
						// The index is passed unchanged when the camera cell is shown and shifted
						// up by one when it is not; for example, tap index 0 without a camera cell
						// becomes position 1.
						preview.setCurrentPosition(ths.isDisplayCameraCell() ? index : index + 1);
						preview.setMaxSelecteNumber(ths.getMaxSelection());
						preview.setCurrentAlbumSqlInfo(ths.currentAlbum);
						preview.setSelectedPhotolist(ths.selectedPhotos);
						preview.setDelegate(ths);
						// Push and pop animations are set on the shared observer before
						// presenting, so they apply to this preview's entry and exit.
						ActivityObserver.ins.setAnimPresent(TuAnimType.push);
						ActivityObserver.ins.setAnimDismiss(TuAnimType.pop);
						ths.pushModalNavigationActivity(preview,true);
					}
				}
			}
			
			
		}
	};

	/**
	 * Tapping the dimmed area closes the album list only while it is open. The getAlbumListView
	 * call in the condition guarantees the albumListView field is bound before it is used directly
	 * below.
	 */
	View.OnClickListener albumGroupAreaClickListener=new TuSdkViewHelper.OnSafeClickListener()
	{
		@Override
		public void onSafeClick(View v)
		{
			if(getAlbumListView().getStateHidden()==false)
			{
				if (groups == null || groups.size() == 0) return;
				albumListView.toggleAlbumListViewState();
				final Boolean stateHidden = albumListView.getStateHidden();
				if (albumGroupArea == null)
				{
					albumGroupArea = getViewById("lsq_albumGroupArea");
					albumGroupArea.setOnClickListener(albumGroupAreaClickListener);
				}
				albumGroupArea.setVisibility(stateHidden ? View.GONE : View.VISIBLE);
				updateNavigatorArrow(!stateHidden);

			}
		}
	};



	/**
	 * Applies the same camera-cell, readability and size checks as a grid tap, then toggles the
	 * photo. Example with a maximum of 3 and 3 already chosen: a fourth unselected photo triggers
	 * the limit toast and leaves the grid unchanged, while tapping a chosen photo removes it and
	 * clears its check mark.
	 */
	private void onPhotoItemSelected(ImageSqlInfo sqlInfo,int index)
	{
		if (sqlInfo != null && sqlInfo.id == -1)
		{
			if (this.delegate != null) this.delegate.onTuCameraDemand(this);
			return;
		}
		
		if(sqlInfo==null||sqlInfo.id==-1L||(new File(sqlInfo.path)).exists()==false||sqlInfo.size.width==0||sqlInfo.size.height==0) 
		{
			BitmapFactory.Options options =null;
			FileInputStream inputStream=null;
			try {
				inputStream= new FileInputStream(sqlInfo.path);
				options = BitmapHelper.getDefaultOptions();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeStream(inputStream, null, options);
				inputStream.close();
				
			} catch (Exception e) {
				
				TuSdkContext.ins().toast(TuSdkContext.getString("lsq_album_broken_msg"));
				e.printStackTrace();
				options = null;
			}
			if(options==null) return;
			if(options.outWidth<=0||options.outHeight<=0)
			{
				TuSdkContext.ins().toast(TuSdkContext.getString("lsq_album_broken_msg"));
				return;
			}
		}
		
		if (this.selectedPhotos == null) this.selectedPhotos = new ArrayList<ImageSqlInfo>();
		
		// 检查图片尺寸是否超过最大限定
		if (sqlInfo.size.width > this.getMaxSelectionImageSize().width 
				|| sqlInfo.size.height > this.getMaxSelectionImageSize().height)
		{
			TuSdk.messageHub().showError(this.getContext(), TuSdkContext.getString("lsq_album_image_size_limited",new Object[]{this.getMaxSelectionImageSize().width,this.getMaxSelectionImageSize().height}));
			return;
		}
		
		// The lookup happens before the single-pick branch, but only the multi-pick path uses it.
		int pos = this.findSelectedIndex(sqlInfo);
		TuPhotoGridListView phototGridListview = this.getPhotoGridView();
		
		
		// 单选
		if (this.getMaxSelection() == 1)
		{
			this.selectedPhotos.clear();
			this.selectedPhotos.add(sqlInfo);
			
			this.notifyPhotoSelected();
			return ;
		}
		
		if (pos == -1)
		{
			int selection = this.getMaxSelection();
			
			if ( this.selectedPhotos.size() < selection)
			{
				this.selectedPhotos.add(sqlInfo);
				phototGridListview.setItemSelected(index, true);
			}
			else
			{
				TLog.w("[%d] photos have been selected already", selection);
				TuSdk.messageHub().showToast(this.getActivity(), 
					TuSdkContext.getString("lsq_album_max_selection_msg", new Object[]{selection}));	
			}
		}
		else
		{
			this.selectedPhotos.remove(pos);
			phototGridListview.setItemSelected(index, false);
		}
		// Runs after an add, a removal, or a rejection at the limit, so the count and the complete
		// button always match the list.
		this.refreshSelectionCount();
		
	}

	/**
	 * 选中点击事件
	 * 
	 * @param sqlInfo
	 */
	@Override
	public void onSelectButtonClicked(ImageSqlInfo sqlInfo, int index)
	{
		// This conversion is the reverse of the preview's: the index drops by one when no camera
		// cell is shown.
		this.onPhotoItemSelected(sqlInfo, this.isDisplayCameraCell() ? index : index - 1);
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onPhotoListChecked(ImageSqlInfo imageSql,int index )
	{
		// Grid check callbacks already use grid indices, so the index is forwarded unchanged.
		this.onPhotoItemSelected(imageSql, index);
	}
	
	/**
	 * 图片完成按钮事件,预览结束
	 * 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onCompleteButtonClicked()
	{
		// Finishing in the preview delivers the current selection directly, with no empty check.
		this.notifyPhotoSelected();
	}
	/**
	 * 设置最大选中图片数据
	 * @param maxSelection
	 */
	public void setMaxSelection(int maxSelection) {
		
		// Values outside 1 to 9 are ignored silently and the previous maximum is kept.
		if (maxSelection > 0 && maxSelection<=9) this.maxSelection = maxSelection;
	}

	/**
	 * 设置最大选中图片尺寸
	 * @param maxSelectionImageSize
	 */
	public void setMaxSelectionImageSize(TuSdkSize maxSelectionImageSize) {
		this.maxSelectionImageSize = maxSelectionImageSize;
	}

	/**
	 * 设置九宫格列数量
	 * 
	 * @param photoColumnNumber
	 */
	public  void setPhotoColumnNumber(int photoColumnNumber)
	{
		// Non-positive values are ignored, so once a column count is set, the automatic mode (0)
		// cannot be restored.
		if (photoColumnNumber > 0) this.photoColumnNumber =photoColumnNumber;
	}
	/**
	 * 设置图片排序方式
	 * 
	 * @param photosSortDescriptor
	 */
	public void setPhotosSortDescriptor(ImageSqlHelper.PhotoSortDescriptor photosSortDescriptor) {
		this.photosSortDescriptor = photosSortDescriptor;
	}

	/**
	 * 专辑列表项高度
	 * @param popListRowHeight
	 */
	public void setPopListRowHeight(int popListRowHeight) {
		// Non-positive values are ignored and the current height is kept.
		if (popListRowHeight > 0 && popListRowHeight != this.popListRowHeight) 
			this.popListRowHeight = popListRowHeight;
	}
	

	/**
	 * 设置图片预览组件 Fragment Class
	 * @param previewFragmentClazz
	 */
	public void setPreviewFragmentClazz(Class<?> previewFragmentClazz) {
		this.previewFragmentClazz = previewFragmentClazz;
	}
	/**
	 * 设置图片预览组件 Fragment Layout ID
	 * 
	 * @param previewFragmentLayoutId
	 */
	public void setPreviewFragmentLayoutId(int previewFragmentLayoutId) 
	{
		this.previewFragmentLayoutId = previewFragmentLayoutId;
	}	
	/**
	 * 是否显示相机拍照图标
	 * @param displayCameraCell
	 */
	public void setDisplayCameraCell(boolean displayCameraCell) {
		this.displayCameraCell = displayCameraCell;
	}
	
	/**
	 * 是否启用预览组件
	 * @param enablePreview
	 */
	public void setEnablePreview(boolean enablePreview) {
		this.enablePreview = enablePreview;
	}
	

	
	/**
	 * 选中多组时, 是否在多个组中共享被选中的图片
	 * @param enableShareSelection
	 */
	public void setEnableShareSelection(boolean enableShareSelection) {
		this.enableShareSelection = enableShareSelection;
	}

	/**
	 * 加载相册列表
	 */
	protected void initView()
	{	
		// The loading hub stays up until the UI-thread runnable below dismisses it.
		hubStatus(TuSdkContext.getString("lsq_refresh_list_view_state_loading"));
		
		ThreadHelper.runThread(new Runnable()
		{
			@Override
			public void run()
			{
				// Runs off the UI thread; the result is read only inside the runOnUiThread block
				// that follows.
				groups = ImageSqlHelper.getAlbumList(getActivity());
				if (groups!=null)
				{
					int count = groups.size();
					for (int i = 0 ; i < count; i++)
					{
						AlbumSqlInfo info = groups.get(i);
						// Moves the first album whose title equals "Camera", ignoring case, to
						// index 0. The break is needed because the list changed and the loop count
						// is now stale.
						if ("Camera".equalsIgnoreCase(info.title))
						{
							groups.remove(i);
							groups.add(0, info);
							break;
						}
					}
				}
				
				// 主线程处理数据
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// 读取专辑列表
		
							TuAlbumPopList albumPopList = getAlbumListView();
							// Row height is set before the groups so the rows are built with it.
							if(albumPopList!=null)
							{
								albumPopList.setPopListRowHeight(getPopListRowHeight());
								albumPopList.setGroups(groups);
								showView(albumPopList, false);
							}
						

						
						refreshSelectionCount();

						
						// With albums, the choice of the first album is left to
						// autoSelectedAblumGroupAction. Without albums, the grid is cleared, the
						// title shows the empty message, and the arrow is removed.
						if (groups != null && groups.size() != 0)
						{
							autoSelectedAblumGroupAction(groups);
						}
						else
						{	
							TuPhotoGridListView phototGridListview = getPhotoGridView();
							
							phototGridListview.setEnableMultiSelection(getMaxSelection() > 1);
							phototGridListview.setAlbumInfo(null);
							setNavigatorTitle(TuSdkContext.getString("lsq_album_empty"),false);
							setNavigatorDrawable(null);
						}
						
						hubDismiss();
					}
				});
			}
		});
	}
	
	@Override
	protected void viewDidLoad(ViewGroup viewGroup)
	{
		// Loading starts only after storage permission is confirmed; otherwise it waits for
		// onPermissionGrantedResult.
		if (this.hasRequiredPermission())
		{
			initView();
		}
		else
		{
			this.requestRequiredPermissions();
		}
	}
	
	@Override
	protected void onPermissionGrantedResult(boolean granted)
	{
		if(granted)
		{
			initView();
		}
		else
		{
			// On denial, an alert naming the app offers a close button and a settings button,
			// handled by permissionAlertDelegate.
			String alertMsg = TuSdkContext.getString("lsq_album_no_access",new Object[]{ContextUtils.getAppName(this.getContext())});
			TuSdkViewHelper.alert(this.permissionAlertDelegate,getContext(),TuSdkContext.getString("lsq_album_alert_title"),alertMsg,TuSdkContext.getString("lsq_button_close"),TuSdkContext.getString("lsq_button_setting"));
		}
	}
	
	@Override
	public void onDestroyView()
	{
		// Dismisses the hub at once and resets the shared album task queues before the base class
		// tears down the views.
		this.hubDismissRightNow();
		AlbumTaskManager.shared.resetQueues();
		super.onDestroyView();
	}


	/** 多组图片选择事件 */
	public interface TuAlbumMultipleListFragmentDelegate extends TuSdkComponentErrorListener
	{
		/**
		 * 照片选中事件
		 * 
		 * @param f
		 * @param infos
		 */
		@SuppressWarnings("rawtypes")
		void onTuPhotoFragmentSelected(TuAlbumMultipleListFragment f, ArrayList<ImageSqlInfo> infos);
		/**
		 * 多组Fragment 用户选中专辑 专辑列表选中
		 * 
		 * @param f
		 * @param info
		 */
		void onTuAlbumFragmentSelected(TuAlbumMultipleListFragment f, AlbumSqlInfo info);
		/**
		 * 需要打开系统相机事件
		 */		
		void onTuCameraDemand(TuAlbumMultipleListFragment f);
	}
}
