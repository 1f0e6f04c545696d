package com.sw.chatgpt.util.sound

/**
 * The AI voices the backend offers (chat/getAiSound).
 */
class SoundBean
