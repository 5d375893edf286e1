/*
 * Runs playback of an interactive video. fetchPlayInfo fetches a node's plot from the service and
 * can zip it with a saved progress record. The result is turned into a VideoPlayInfo and posted to
 * resultLiveData. On success the request type decides how storyList, currentIndex and currentNode
 * move: append, restart, restore or backtrack. Variables are then reset or changed by assignment
 * actions, and next edges are filtered by their show conditions and preloaded. savePlayRecord
 * sends the story list as JSON to the service and falls back to a per-user, per-fiction local
 * file, which later loads read before the server archive.
 */
package com.ss.union.interactstory.interactvideo

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.info.PlayEntity
import com.ss.ttvideoengine.Resolution
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.fragment.ReadDurationEvent
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.interactvideo.expression.ConditionParser
import com.ss.union.interactstory.interactvideo.expression.AssignmentParser
import com.ss.union.interactstory.interactvideo.expression.FallbackIntParser
import com.ss.union.interactstory.interactvideo.expression.VariableRegistry
import com.ss.union.interactstory.interactvideo.expression.VariableValueProvider
import com.ss.union.interactstory.download.db.BaseObserver
import com.ss.union.interactstory.fiction.storyType
import com.ss.union.interactstory.read.ReadingTimeTask
import com.ss.union.interactstory.utils.BackgroundHandlerThread
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.video.util.VideoPreloadUtil
import com.ss.union.model.core.Fiction
import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse
import com.ss.union.model.interactivevideo.StoryNode
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse
import com.ss.union.net.NetworkUtils
import com.ss.union.net.error.NetException
import com.ss.union.net.ResponseObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.FileInputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Type
import java.util.concurrent.Callable
import kotlin.math.max

/**
 * Most methods read curFiction, which setFictionThenPlay assigns. The history fields (storyList,
 * currentIndex, currentNode, lastCursor) are changed only by the main-thread result callbacks and
 * the public entry points.
 */
class InteractiveVideoViewModel(api: ISInterface) : InteractViewModel(api) {

    /**
     * Set to true only for request types 3 and 4 in startPlay. Any fetch with isStart false clears
     * it, so later fetches zip against a placeholder instead of the saved record.
     */
    private var needQueryProgress = false //是否需要查询播放进度

    /**
     * Holds the exact arguments of a failed fetchPlayInfo call so that retryFailedRequest can
     * replay it. videoId carries the node id that was passed in.
     */
    private data class FailedRequestInfo(
        val requestType: Int,
        val videoId: Long,
        val startPosition: Long,
        val isStart: Boolean
    )

    /**
     * Set only in the fetch failure callback. retryFailedRequest does nothing while this is null.
     */
    private var failedRequest: FailedRequestInfo? = null

    enum class ViewModelAction {
        EXIT
    }

    /**
     * Compared with ReadDurationEvent.recorderId, and events with any other id are ignored.
     */
    var reportId = 0

    /**
     * Read once by adjustStoryList for request type 1. Its action is applied and then the field is
     * set back to null.
     */
    var pendingNextEdge: InteractiveVideoPlotResponse.NextEdge? = null //暂存选择按钮对应的类型

    private val gson: Gson = Gson()
    /**
     * A reflective type token, so that Gson can turn a JSON array into List<StoryNode> even though
     * generic types are erased.
     */
    private val storyListType: Type = object : TypeToken<List<StoryNode>>() {}.type

    var curFiction: Fiction = Fiction()
        private set

    //loading状态
    val loadingState = MutableLiveData<Boolean>(false)
    /**
     * Receives every fetch outcome, both success and error. Each posted value carries a copy of
     * storyList, so observers never hold the list that is being changed.
     */
    val resultLiveData = MutableLiveData<VideoPlayInfo>()
    var videoPlotDetail: InteractiveVideoPlotResponse.VideoPlotDetail =
        InteractiveVideoPlotResponse.VideoPlotDetail()
        private set
    /**
     * The list instance is kept for the life of the view model. setVariables clears and refills
     * it, and optionsLayer is handed this same list.
     */
    var variables: MutableList<Fiction.InteractiveVideo.VideoVariable> =
        mutableListOf() //变量列表
        private set
    /**
     * Starts empty. setVariables gives it the live variables list, and configOptionsLayer applies
     * assignment expressions to it.
     */
    private var optionsLayer = VariableRegistry(emptyList()) //选项图层管理
    /**
     * Wraps optionsLayer. ConditionParser evaluates each edge's showCondition against this
     * controller.
     */
    private var optionsLayerController = VariableValueProvider(optionsLayer) //选项图层控制

    /**
     * Holds only the edges whose showCondition is empty or evaluates to true against the current
     * variables.
     */
    var nextEdges: List<InteractiveVideoPlotResponse.NextEdge> = emptyList()//下一关按钮
        private set
    /**
     * The ordered play history. The entry at currentIndex is kept as the same object as
     * currentNode.
     */
    private var storyList: MutableList<StoryNode> = mutableListOf() //故事节点

    //最近一次播放结果中的故事节点
    val storyNodes: List<StoryNode>
        get() = resultLiveData.value?.storyList ?: emptyList()

    /**
     * Moving to a node replaces the old entry with a copy whose isPlaying is false, then stores a
     * playing copy both here and in storyList.
     */
    var currentNode: StoryNode = StoryNode.NOTHING
        private set
    /**
     * A value of -1 means no node has been chosen yet, so appendStoryNode adds the first node at
     * index 0.
     */
    var currentIndex: Int = -1 //当前选取的index
        private set
    /**
     * New nodes take ++lastCursor, and cutting the history never lowers it. With cursors 0, 1, 2,
     * going back to index 0 and making a new choice gives [0, 3].
     */
    private var lastCursor = -1 //最后一个节点的cursor
    /**
     * The cursor of the last restored node that was marked as playing, or -1 when there is no
     * record or no such node.
     */
    var resumeCursor: Int = -1 //播放中断时的cursor
        private set

    //回溯的目标index
    private var pendingBacktrackIndex: Int = -1


    /**
     * panel动作
     */
    val actionLiveData = MutableLiveData<ViewModelAction>()

    var archiveJsonLiveData = MutableLiveData<String>()

    /**
     * Needed so that handleReportWatchTime receives events. onCleared unregisters.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * curFiction has to be assigned before startPlay, because the fetch reads startEdgeId from it.
     * An empty from keeps the earlier archiveJsonLiveData value, and that value is what
     * reportPlayCount receives.
     */
    fun setFictionThenPlay(
        fiction: Fiction,
        requestType: Int,
        startPosition: Long = 0,
        from: String = ""
    ) {
        ALog.d(
            TAG,
            "setFictionThenPlay:准备播放互动视频，作品id=${fiction.id},requestType=$requestType"
        )
        curFiction = fiction
        if (from.isNotEmpty()) {
            archiveJsonLiveData.value = from
        }
        startPlay(requestType, startPosition)
        ISUtils.reportPlayCount(fiction.id, archiveJsonLiveData.value)
        AppContext.getInstanceOrDefault().removeKey(fiction.id.toString())
    }

    /**
     * Always fetches from the fiction's startEdgeId with isStart set to true, so the progress flag
     * set here is the one that is used.
     */
    fun startPlay(requestType: Int, startPosition: Long = 0) {
        //判断是否需要查询历史记录
        needQueryProgress = requestType == 3 || requestType == 4
        fetchPlayInfo(
            curFiction.interactiveVideo.startEdgeId,
            requestType,
            startPosition,
            true
        )
    }

    /**
     * Zips the node plot with the progress record, both subscribed on the io scheduler. The
     * combined result is then handled on the main thread, where the story state is updated or the
     * failure is recorded for a retry.
     */
    fun fetchPlayInfo(
        nodeId: Long,
        requestType: Int,
        startPosition: Long = 0,
        isStart: Boolean = false
    ) {
        //若不是第一次获取播放信息，那么不需要查询历史记录
        if (!isStart) {
            // Progress is only looked up on the first fetch of a session. Clearing the flag here
            // stops later choices from restoring the record again.
            needQueryProgress = false
        }
        ALog.d(
            TAG,
            "获取互动视频播放信息,nodeId=$nodeId,requestType=$requestType,isStart=$isStart,是否需要查询进度=$needQueryProgress"
        )

        // When progress is not needed, a single placeholder response keeps zip emitting exactly
        // once alongside the plot.
        val queryProgress: Observable<ISResponse<String>> = if (needQueryProgress) {
            getPlayRecordSource()
                .subscribeOn(Schedulers.io())
        } else {
            Observable.just(ISResponse())
        }
        val source = service.getNodePlot(nodeId)
            .subscribeOn(Schedulers.io())
        // zip emits only after both sources have emitted. An error from either source goes to
        // onFail.
        Observable
            .zip(source, queryProgress,
                object : BiFunction<ISResponse<InteractiveVideoPlotResponse>, ISResponse<String>, VideoPlayInfo> {
                    override fun apply(
                        plotResponse: ISResponse<InteractiveVideoPlotResponse>,
                        progressResponse: ISResponse<String>
                    ): VideoPlayInfo {
                        // Both responses must succeed. Progress data that cannot be parsed becomes
                        // an empty list instead of a failure.
                        return if (plotResponse.isSuccess && progressResponse.isSuccess) {
                            val storyList: List<StoryNode> = try {
                                gson.fromJson<List<StoryNode>>(
                                    progressResponse.data,
                                    storyListType
                                )
                            } catch (e: Exception) {
                                listOf()
                            }
                            VideoPlayInfo.Factory.create(
                                requestType,
                                plotResponse,
                                startPosition,
                                storyList
                            )
                        } else {
                            val response = if (!plotResponse.isSuccess) {
                                plotResponse
                            } else {
                                // Only code and message are read from this value, so the generic
                                // type of the cast is never used.
                                progressResponse as ISResponse<InteractiveVideoPlotResponse>
                            }
                            VideoPlayInfo.Factory.createError(
                                response.code,
                                response.message,
                                requestType
                            )
                        }
                    }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<VideoPlayInfo>() {
                // videoPlotDetail is assigned before adjustStoryList because appendStoryNode reads
                // currentEdge. filterNextEdges runs afterward so that conditions see the updated
                // variables. If the data or the detail is null, nothing is posted.
                override fun onData(result: VideoPlayInfo) {
                    ALog.d(TAG, "onResult:$result")
                    if (result.isSuccess()) {
                        result.videoPlotRes.getData()?.let { response ->
                            response.videoPlotDetail?.let {
                                videoPlotDetail = it
                                adjustStoryList(result)
                                filterNextEdges(videoPlotDetail.nextEdges)
                                result.storyList = storyList.toList()
                                resultLiveData.value = result
                            }
                        }

                    } else {
                        // Routes error results through the same path as thrown errors, so both
                        // kinds report, post and store retry data in one way.
                        onFail(
                            HttpResponseException(
                                result.code,
                                result.msg
                            )
                        )
                    }
                }

                // Posts an error result that still carries the current story list. It also keeps
                // the call's arguments so that retryFailedRequest can repeat them.
                override fun onFail(e: Throwable) {
                    val errorCode = NetworkUtils.getErrorCode(e, null)
                    val errorMsg =
                        NetworkUtils.getErrorMessage(errorCode, e.message)
                    Analytics.getInstance()
                        .reportFetchFailed(curFiction.id, errorCode)
                    ALog.e(TAG, "获取播放信息失败:" + e.localizedMessage, e)
                    val resultInfo = VideoPlayInfo.Factory.createError(
                        errorCode, errorMsg,
                        requestType
                    )
                    resultInfo.storyList = storyList.toList()
                    resultLiveData.value = resultInfo
                    failedRequest =
                        FailedRequestInfo(requestType, nodeId, startPosition, isStart)
                }
            })
    }

    /**
     * Request type 1 appends after a choice, 2 returns to the first node, 3 and 4 restore a saved
     * list, and 5 moves to pendingBacktrackIndex. Any other type leaves the history unchanged.
     */
    private fun adjustStoryList(resultInfo: VideoPlayInfo) {
        ALog.d(TAG, "adjustStoryList:requestType=${resultInfo.requestType}")
        when (resultInfo.requestType) {
            //点击了选择按钮
            1 -> {
                //解析逻辑变量,更新变量状态
                pendingNextEdge?.let {
                    // Assignments have to run before appendStoryNode, because the new node stores
                    // a copy of the variables as they are after the choice.
                    configOptionsLayer(it)
                    pendingNextEdge = null
                }
                appendStoryNode()
            }

            //重新开始
            2 -> {
                //取消播放状态
                storyList[currentIndex] = currentNode.copy(isPlaying = false)
                // Restart keeps every later entry. Only the playing mark and the variables move
                // back to the first node.
                currentIndex = 0
                currentNode = storyList[currentIndex].copy(isPlaying = true)
                storyList[currentIndex] = currentNode
                // Values of type 2 in the node's own vars list are replaced in place before
                // setVariables copies them.
                setVariables(currentNode.vars)
            }

            3, 4 -> {
                initStoryList(resultInfo.storyList)
            }
            //回溯
            5 -> {
                // Without a pending index, the history is left as it is and the function returns
                // before logging.
                if (pendingBacktrackIndex < 0) {
                    return
                }
                //取消播放状态
                storyList[currentIndex] = currentNode.copy(isPlaying = false)
                // The target index was range-checked in backtrack against the list as it was at
                // that time.
                currentIndex = pendingBacktrackIndex
                currentNode = storyList[currentIndex].copy(isPlaying = true)
                storyList[currentIndex] = currentNode
                setVariables(currentNode.vars)
                pendingBacktrackIndex = -1
            }
        }
        logStoryList()
    }

    private fun logStoryList() {
        Log.d("InteractiveVideoPlay",
            "play: storylist=${storyList.joinToString { "[cursor=${it.cursor},isPlaying=${it.isPlaying},edgeId=${it.edgeId}]" }}")
    }

    /**
     * Restores the history from a saved record. An empty record starts fresh from the fiction's
     * default variables.
     */
    private fun initStoryList(storyList: List<StoryNode>) {
        this.storyList = storyList.toMutableList()
        ALog.d(TAG, "initStoryList:节点数量=${storyList.size}")

        if (this.storyList.isNotEmpty()) {
            // Only the last node marked as playing is found and cleared, because playback restarts
            // from index 0. resumeCursor keeps where it had stopped.
            val playingNode = this.storyList.findLast { it.isPlaying == true }
            resumeCursor = playingNode?.cursor ?: -1
            ALog.d(TAG, "initStoryList:恢复进度时的cursor=$resumeCursor")
            playingNode?.isPlaying = false

            // Taken from the last entry rather than the largest cursor, and new nodes count up
            // from it.
            lastCursor = storyList.last().cursor
            ALog.d(TAG, "initStoryList:当前 cursor =$lastCursor")

            currentIndex = 0
            currentNode = this.storyList[currentIndex]
            currentNode.isPlaying = true
            setVariables(currentNode.vars)
        } else {
            //处于无周目状态
            lastCursor = -1
            currentIndex = -1
            resumeCursor = -1
            // Default variables are used, or an empty list when the fiction has none. The fetched
            // edge then becomes the first node at index 0.
            setVariables(curFiction.interactiveVideo.videoVars ?: listOf())
            appendStoryNode()
        }
    }

    /**
     * Clones each element, so the returned list is not the live list.
     */
    private fun copyVariables(originVariables: List<Fiction.InteractiveVideo.VideoVariable>): List<Fiction.InteractiveVideo.VideoVariable> {
        return originVariables.map {
            it.clone()
        }
    }

    /**
     * Records the just-fetched edge as the next step in the history. Each node stores a copy of
     * the variables as they are at that moment.
     */
    private fun appendStoryNode() {
        val vars = copyVariables(variables)
        //检查是否已经有该Node

        //已经有该Node，那么直接将下一个的状态置为true
        if (storyList.isNotEmpty() && currentIndex + 1 < storyList.size) {
            val nextNode = storyList[currentIndex + 1]
            if (nextNode.edgeId == videoPlotDetail.currentEdge?.id) {
                //取消播放状态
                storyList[currentIndex] = currentNode.copy(isPlaying = false)
                currentIndex += 1
                //设置当前节点为下一个
                currentNode = storyList[currentIndex].copy(isPlaying = true)
                storyList[currentIndex] = currentNode
                currentNode.vars = vars
                return
            }
        }
        // Increments lastCursor, so a restored list whose last cursor is 4 gives the new node
        // cursor 5.
        val curCursor = ++lastCursor
        // A missing current edge gives an empty title and an edgeId of 0.
        val curNode = StoryNode(
            cursor = curCursor,
            title = videoPlotDetail.currentEdge?.node?.title ?: "",
            edgeId = videoPlotDetail.currentEdge?.id ?: 0,
            isPlaying = true,
            videoCover = videoPlotDetail.currentEdge?.video?.coverImage,
            vars = vars
        )
        val nextIndex = currentIndex + 1
        if (storyList.isEmpty()) {
            storyList.add(curNode)
            currentIndex = nextIndex
            currentNode = curNode
        } else {
            storyList[currentIndex] = currentNode.copy(isPlaying = false)
            //截取一次长度
            if (nextIndex < storyList.size) {
                // Drops the forward history after a different choice. With size 4 and currentIndex
                // 1, indices 0 and 1 are kept and the new node goes at index 2.
                storyList = storyList.subList(0, nextIndex).toMutableList()
            }
            //追加当前节点
            storyList.add(curNode)
            currentNode = curNode
            currentIndex = nextIndex
        }
    }

    /**
     * A null or empty edge list gives no buttons.
     */
    private fun filterNextEdges(edges: List<InteractiveVideoPlotResponse.NextEdge>?) {
        nextEdges = if (edges.isNullOrEmpty()) emptyList() else edges.filter { edge ->
            val showCondition = edge.nextEdge?.showCondition ?: ""
            if (showCondition.isEmpty()) {
                true
            } else {
                ConditionParser.evaluateCondition(showCondition, optionsLayerController)
            }
        }
        //添加到预加载缓存中
        preloadVideos(nextEdges)
    }

    /**
     * Queues each visible edge's video for preloading, using automatic resolution and the size
     * argument shown.
     */
    private fun preloadVideos(edges: List<InteractiveVideoPlotResponse.NextEdge>) {
        for (edge in edges) {
            val videoInfo = PlayEntity()
            videoInfo.setVid(edge.nextEdge?.video?.vid)
            videoInfo.setPlayToken(edge.nextEdge?.video?.playAuthToken)
            ALog.d(
                TAG,
                "addPreLoad:vid=${videoInfo.getVid()},token=${videoInfo.getPlayToken()}"
            )
            VideoPreloadUtil.addPreloadTask(videoInfo, Resolution.Auto, 512000)
        }
    }

    /**
     * 保存播放记录
     */
    fun savePlayRecord(currentPosition: Long = 0) {
        // Steps back one second and never goes below zero, so 3500 becomes 2500 and 600 becomes 0.
        currentNode.startPosition = max(0L, (currentPosition - 1000)) //保留1s的偏移量
        //去掉旧节点的startPosition
        storyList.forEach { node ->
            if (node.cursor != currentNode.cursor) {
                // Only the current node, matched by cursor, keeps a start position.
                node.startPosition = 0
            }
        }
        // The list is serialized on the calling thread, so the local fallback writes the same JSON
        // that was sent.
        val json = gson.toJson(storyList)
        // There is no observeOn, so the callbacks and the file I/O run on the io scheduler.
        service.saveVideoArchive(curFiction.id, json)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(response: BaseResponseModel) {
                    ALog.d(TAG, "savePlayRecord onSuccess:")
                    reportArchiveResult(0, "success")
                    // After a successful upload the local file is removed, so later loads read
                    // from the server.
                    deleteLocalRecord()
                }

                override fun onFail(e: NetException) {
                    ALog.d(TAG, "savePlayRecord onFail:code=${e.code},msg=${e.errorMessage}")
                    reportArchiveResult(e.code, e.errorMessage)
                    saveRecordToLocalFile(json)
                }
            })
    }

    /**
     * 删除本地记录
     */
    private fun deleteLocalRecord() {
        val localFile = getLocalRecordFile()
        if (localFile.exists()) {
            val deleteResult = localFile.delete()
            ALog.d(TAG, "deleteLocalRecord:result=$deleteResult")
        } else {
            ALog.d(TAG, "deleteLocalRecord:本地文件不存在")
        }
    }

    /**
     * 将记录保存到本地文件
     */
    private fun saveRecordToLocalFile(record: String) {
        // FileOutputStream without append replaces any earlier record in the file.
        val localFile = getLocalRecordFile()
        if (!localFile.exists()) {
            val createResult = localFile.createNewFile()
            ALog.d(TAG, "saveRecordToLocalFile:创建文件结果-$createResult")
        }
        val writer = OutputStreamWriter(FileOutputStream(localFile), Charsets.UTF_8)
        try {
            writer.use {
                it.write(record)
            }
        } catch (e: Exception) {
            ALog.e(TAG, "saveRecordToLocalFile 出错:", e)
        }
    }

    /**
     * 获取播放记录
     */
    private fun getPlayRecordSource(): Observable<ISResponse<String>> {
        // The local file exists only after an upload failed, so its presence decides the source.
        val localFile = getLocalRecordFile()
        return if (localFile.exists()) {
            ALog.d(TAG, "getPlayRecordSource:从本地文件获取")
            // fromCallable defers reading until subscription, and the caller subscribes on io.
            Observable.fromCallable(LocalRecordLoader((localFile)))
        } else {
            ALog.d(TAG, "getPlayRecordSource:从服务端获取")
            service.getVideoArchive(curFiction.id)
        }
    }

    /**
     * 从本地文件获取播放记录
     */

    private class LocalRecordLoader(val localFile: File) :
        Callable<ISResponse<String>> {
        /**
         * Builds a response with code 0 and the whole file text as its data.
         */
        override fun call(): ISResponse<String> {
            val text =
                InputStreamReader(
                    FileInputStream(
                        localFile
                    ),
                    Charsets.UTF_8
                ).use { reader ->
                    reader.readText()
                }
            val response = ISResponse<String>()
            response.setCode(0)
            response.setData(text)
            return response
        }

    }

    /**
     * 获取本地记录文件
     */
    private fun getLocalRecordFile(): File {
        // Combines the user id and the fiction id, so user 42 and fiction 7 give
        // video_records/42_7.json and accounts do not share records.
        val videoId = AppContext.getInstanceOrDefault().getUserId().toString() + "_" + curFiction.id
        val app = AppContextHolder.getApplication()
        val filePath = app.filesDir
        val rootFile = File(filePath, "video_records")
        if (!rootFile.exists()) {
            val mkdirState = rootFile.mkdir()
            ALog.d(TAG, "getLocalRecordFile:创建目录结果-$mkdirState")
        } else {
            ALog.d(TAG, "getLocalRecordFile:目录已存在")
        }
        return File(rootFile, "${videoId}.json")
    }

    /**
     * The success path sends code 0 with the message "success".
     */
    private fun reportArchiveResult(code: Int, msg: String) {
        val data = JSONObject()
        data.put("code", code.toString())
        data.put("msg", msg)
        MonitorUtils.monitorEvent("video_archive_result", data, null, null)
    }

    /**
     * Random values are refreshed first. The live list then receives copies, so later assignments
     * do not change the snapshot a node stored.
     */
    fun setVariables(variables: List<Fiction.InteractiveVideo.VideoVariable>) {
        updateRandomVariables(variables)
        this.variables.clear()
        this.variables.addAll(copyVariables(variables))
        // Handing over the live list lets condition checks and assignments see the current values.
        optionsLayer.setVariables(this.variables)
        logVariables()
    }

    private fun logVariables() {
        val varString =
            variables.joinToString { "变量id=${it.id},当前值=${it.value},类型=${it.type}" }
        ALog.d(
            TAG,
            "作品名称:${curFiction.name},logVariables:${varString}"
        )
    }

    /**
     * Changes the objects of the passed list in place: each variable of type 2 gets the value
     * returned by FallbackIntParser.parseDefault.
     */
    fun updateRandomVariables(variables: List<Fiction.InteractiveVideo.VideoVariable>) {
        val randomVariables = variables.filter { it.type == 2 }
        for (randomVariable in randomVariables) {
            val randomValue = FallbackIntParser.parseDefault()
            ALog.d(
                TAG, "play:更新随机值${randomVariable.id},原始值=${randomVariable.value}," +
                        "最新值=${randomValue}"
            )
            randomVariable.value = randomValue
        }
    }

    /**
     * 解析逻辑变量,更新变量状态
     */
    private fun configOptionsLayer(nextEdge: InteractiveVideoPlotResponse.NextEdge?) {
        //更新随机值
        updateRandomVariables(variables)
        //解析新的赋值表达式

        val action = nextEdge?.nextEdge?.action ?: ""
        // A null edge or action becomes an empty string before it is passed to the parser.
        ALog.d(TAG, "configOptionsLayer:点击选项后的行为:${action}")
        val assignmentParser = AssignmentParser
        assignmentParser.applyAssignments(action, optionsLayer)
        logVariables()
    }

    /**
     * setValue has to be called on the main thread.
     */
    fun dispatchAction(action: ViewModelAction) {
        actionLiveData.setValue(action)
    }

    /**
     * Balances the registration in init.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault()
            .unregister(this)
    }

    /**
     * Posts a ReadingTimeTask on a background thread. When no user is logged in, the user id is 0.
     */
    @Subscribe
    fun handleReportWatchTime(event: ReadDurationEvent) {
        if (reportId != event.recorderId) {
            return
        }
        val time = event.duration
        val user = AppContext.getInstanceOrDefault().currentUser
        val userId = user?.id ?: 0L
        BackgroundHandlerThread.post(
            ReadingTimeTask(
                curFiction.id,
                userId,
                time,
                0,
                curFiction.storyType
            )
        )
    }

    /**
     * 回溯
     */
    fun backtrack(nodeIndex: Int, isResume: Boolean = true) {
        // Out-of-range indices are ignored. With isResume true playback starts at 0; otherwise it
        // starts at the node's saved startPosition.
        ALog.d(TAG, "backtrack:nodeIndex=$nodeIndex")
        if (nodeIndex < 0 || nodeIndex >= storyList.size) {
            return
        }
        val node = storyList[nodeIndex]
        //设置回溯索引
        pendingBacktrackIndex = nodeIndex
        fetchPlayInfo(
            node.edgeId,
            5,
            if (isResume) 0 else node.startPosition, false
        )
    }

    /**
     * Replays the last failed fetch with its original arguments.
     */
    fun retryFailedRequest() {
        failedRequest?.let {
            fetchPlayInfo(it.videoId, it.requestType, it.startPosition, it.isStart)
        }
    }

    companion object {
        private const val TAG = "InteractiveVideoPlay"
    }
}
