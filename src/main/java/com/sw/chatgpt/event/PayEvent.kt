package com.sw.chatgpt.event

/**
 * Posted through EventBus when WeChat returns from a payment; errCode is WeChat's (0 paid, -2 cancelled).
 */
class PayEvent(val errCode: Int = 0)
