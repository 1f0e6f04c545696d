package com.sw.chatgpt.config

/**
 * Each constant selects one per-app Config subclass in ConfigManager.getInstance(). Renaming or adding
 * a constant needs a matching branch there, or that app falls back to the base Config with empty
 * values.
 */
enum class APP {
    ChatGo, ChatLand,
    AIBaiKeXiaoNengShou,
    AICreativeMaster,
    ChatBot,
    MChatBot,
    MAIBaiKeXiaoNengShou,
    MAIGo,
    AIAssistant,
    AIPlusIntelligentAssistant,
    AIGOZhiNengDaFuJiQiRen,
    AIMAXZhiNengDaFuJiQiRen,
    AIZhiNengBaiKeQuanJie,
    AIBaiKeQuanJie,
    ChatEveZhiNengLiaoTian,
    ChatAIZhiNengLiaoTianMaster,
    ChatRenGongZhiNengZhuShou,
    ChatAICreativeAssistant,
    AIBotCreatingRobots,
    AIChatMaster,
    ChatGo245,
    ChatBot251,
    AskAI,
    ChatZhiNao,
    ChatMoss,
    AIWritingGod,
    AIWritingAssistant,
    AICreativeExpert,
    AICreativeHelper,
    AIIntelligentBigModel,
    ChatOMG,
    SaraTextToVideo,
    SodaTextToVideo,
    AITextToVideo,
    AIXiaoShuoManHuaTuiWen,
    SoraTextToVideo,
    AIQuanNengZhuShou,
    AISiWeiMaster,
    AIMeta,
    AIYiJianChengQu,
    SunoYiJianChengQu,

}
