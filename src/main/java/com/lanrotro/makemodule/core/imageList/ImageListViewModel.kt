/*
 * Loads the images a picker shows on the IO dispatcher and publishes them through
 * imageListBeanResult, raising showLoading before the work and lowering it after. Type 1 reuses
 * GifMakerHelper.imageList with no query. Types 2 and 3 query MediaStore for the gif mime type,
 * and every other type queries for jpeg and png. Each returned path is kept only if its file
 * exists, and is then wrapped in an unselected ImageListBean carrying running counters.
 */
package com.lanrotro.makemodule.core.imageList

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.makemodule.core.bean.ImageListBean
import com.lanrotro.makemodule.core.model.MakeRemoteRepository
import com.lanrotro.makemodule.core.util.GifMakerHelper
import java.io.File
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageListViewModel : BaseViewModel() {
    private val map = HashMap<String, Any>()
    private val repository by lazy { MakeRemoteRepository.getInstance() }

    val imageListBeanResult = MutableLiveData<List<ImageListBean>>()
    /**
     * @param type 1 从 GifMakerHelper 读取，2、3 查询 gif，其余查询 jpeg/png
     */
    fun getImageList(context: Context, type : Int) {
        // This is set with value on the calling thread before launch. Later updates run on the IO
        // thread, so they use postValue.
        showLoading.value = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                var selectionArgs =  arrayOf("image/jpeg", "image/png")
                val selection = when (type) {
                    1 -> {
                        // The return here leaves withContext before the try block, so finally
                        // never runs on this path. That is why the loading flag is cleared by
                        // hand.
                        imageListBeanResult.postValue(GifMakerHelper.imageList)
                        showLoading.postValue(false)
                        return@withContext
                    }
                    2, 3 -> {
                        selectionArgs = arrayOf("image/gif")
                        "mime_type=?"
                    }
                    else -> "mime_type=? or mime_type=?"
                }
                var data : Cursor? = null
                try {
                    // Each "?" in selection is bound to selectionArgs in order, so the
                    // two-placeholder "or" form pairs with the two-element jpeg/png array. Rows
                    // come back sorted by DATE_MODIFIED.
                    data = context.contentResolver.query(

                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                        arrayOf(MediaStore.Images.Media.DATA,MediaStore.Images.Media.MIME_TYPE),

                        selection,

                        selectionArgs,

                        MediaStore.Images.Media.DATE_MODIFIED
                    )!!

                    val imgList = ArrayList<ImageListBean>()

                    val files = ArrayList<File>()

                    while (data.moveToNext()) {

                        val path = data.getString(data.getColumnIndex(MediaStore.Images.Media.DATA));

                        val file = File(path);

                        // Rows whose file no longer exists on disk are skipped, so they never
                        // become items.
                        if (file.exists()){
                            files.add(file);
                        }
                    }

                    Collections.sort(files, FileComparator());
                    var i = 0;
                    var order = 0;
                    // Both counters start at 0 and advance once per file, so the third file gets 2
                    // for each.
                    for (file in files) {
                        imgList.add(
                            ImageListBean(
                                i++,
                                file.absolutePath,
                                0, order++, false
                            )
                        );
                    }

                    imageListBeanResult.postValue(imgList)
                } catch (e: Exception) {
                } finally {
                    // This runs whether the query succeeds or throws, so the cursor is released
                    // and the loader is hidden on every path past the type 1 return.
                    data?.close()
                    showLoading.postValue(false)
                }
            }
        }
    }
    internal class FileComparator : Comparator<File> {
        override fun compare(lhs: File, rhs: File): Int {
            return -1
        }
    }
}
