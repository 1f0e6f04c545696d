package com.sw.chatgpt.core.photo_album.bean

/**
 * The user's portrait work (chat/getAigcImagesResultByUserId): the models trained from the user's
 * photos, each with its pictures.
 */
class PaintPhotoJobBean {
    /**
     * Null when the reply has no models.
     */
    var modelTrains: ArrayList<ModelTrain>? = null

    class ModelTrain {
        var id = 0
        var img = ""
    }
}
