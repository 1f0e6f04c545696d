package com.sw.chatgpt.event

/** Posted when a face-swap video was deleted, so the records list loads again. */
class RefreshRecordListEvent
