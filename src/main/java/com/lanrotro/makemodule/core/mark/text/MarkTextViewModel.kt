/*
 * Loads paged maker material through a signed network request and, for the font category, marks
 * each item with its download state and local file path from the cached font list. Downloading a
 * font writes the file to the external download directory, stores a font record through the local
 * repository, publishes the saved path and reloads the font list. allFonts is shared state:
 * getFontList must finish before a font-category request, or no item gets its downloaded flag or
 * path. Loading is shown from the start of a download until the save finishes or the download
 * fails.
 */
package com.lanrotro.makemodule.core.mark.text

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.db.FontBean
import com.liulishuo.filedownloader.BaseDownloadTask
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.FileUtil
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.download.FileDownloaderHelper
import com.lanrotro.basicmodule.utils.download.SimpleFileDownLoaderListener
import com.lanrotro.log.KLog
import com.lanrotro.makemodule.core.bean.MakeEmojiItemsBean
import com.lanrotro.makemodule.core.bean.MakerMaterialBean
import com.lanrotro.makemodule.core.model.MakeEmojiService
import com.lanrotro.makemodule.core.model.MakeLocalRepository
import kotlinx.coroutines.launch

class MarkTextViewModel : BaseViewModel() {

    /**
     * Reused for every request and cleared first, so keys from an earlier call never get into the
     * signature.
     */
    private val map = HashMap<String, Any>()
    val downloadSaveResult = MutableLiveData<String>()
    private val repository by lazy { MakeLocalRepository.getInstance() }

    val makerMaterialData = MutableLiveData<MakerMaterialBean>()

    /**
     * Filled only by getFontList and stays empty until that coroutine finishes.
     */
    var allFonts: List<FontBean> = ArrayList()

    fun getMakerMaterial(cate1: String, cate2: String, page: Int) {
        map.clear()
        map["cate1"] = cate1
        map["cate2"] = cate2
        map["page"] = page
        map["perpage"] = 20
        viewModelScope.launch {
            try {
                val service =
                    RetrofitUtils.getServiceCoroutine(MakeEmojiService::class.java)
                val params = MD5Util.sign(map)
                val baseResponse = service.getMakerMaterial(params)
                if (baseResponse.isSuccess()) {
                    // Items are matched to fonts by id in a nested loop, so if an id appears twice
                    // in allFonts, the later font wins.
                    if (cate2 == "字体") {
                        for (itemsBean in baseResponse.data!!.items) {
                            for (font in allFonts) {
                                if (itemsBean.id == font.id) {
                                    itemsBean.downloaded = font.downloaded == 1
                                    itemsBean.ttfPath = font.filePath
                                }
                            }
                        }
                        makerMaterialData.value = baseResponse.data
                    } else {
                        makerMaterialData.value = baseResponse.data
                    }
                } else {
                    // On an unsuccessful response or any exception, an empty bean is posted so
                    // observers still receive a value.
                    makerMaterialData.value = MakerMaterialBean(arrayListOf(), arrayListOf(), 0, 1, 10)
                }
            } catch (e: Exception) {
                makerMaterialData.value = MakerMaterialBean(arrayListOf(), arrayListOf(), 0, 1, 10)
            }
        }
    }

    fun loadFont(bean: MakeEmojiItemsBean) {
        showLoading.value = true
        // The substring starts at the last slash and keeps it, so "a/b/x.ttf" gives "/x.ttf",
        // which is then appended after another "/".
        val index = bean.path.lastIndexOf("/")
        val subPath = bean.path.substring(index)
        val filePath = FileUtil.getDownloadExternalFilePath() + "/" + subPath
        FileDownloaderHelper().download(
            bean.path, filePath, object : SimpleFileDownLoaderListener() {
                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    // Saving starts only after the download completes, and loading stays visible
                    // until saveFont's finally block runs.
                    saveFont(bean, filePath)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    showLoading.value = false
                }
            }
        )
    }

    fun saveFont(bean: MakeEmojiItemsBean, filePath: String) {
        val fontBean = FontBean(
            bean.id, bean.name, bean.path,
            filePath, "", 1
        )
        viewModelScope.launch {
            try {
                val saveFont = repository.saveFont(fontBean)
                // Only a positive result from saveFont counts as saved. The path is then posted
                // and the font list reloaded, so later font requests see the new file. Exceptions
                // are ignored, but loading is hidden either way.
                if (saveFont > 0) {
                    downloadSaveResult.value = filePath
                    getFontList()
                }
            } catch (e: Exception) {
            } finally {
                showLoading.value = false
            }
        }
    }

    fun getFontList(checkExist: Boolean = false) {
        viewModelScope.launch {
            try {
                allFonts = repository.getAllFonts()
                // Fonts whose file no longer exists get a null path and downloaded set to 0 and
                // are saved back, so getMakerMaterial reports them as not downloaded.
                if (checkExist) {
                    for (font in allFonts) {
                        if (!FileUtil.filePathIsExists(font.filePath)) {
                            font.filePath = null
                            font.downloaded = 0
                            repository.saveFont(font)
                        }
                    }
                }
                KLog.d(TAG, "getAllFonts==${allFonts}")
            } catch (e: Exception) {
            }
        }
    }

}
