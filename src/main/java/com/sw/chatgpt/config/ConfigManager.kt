/*
 * Picks the settings object for the running app. The global app selector names one APP constant,
 * and getInstance() maps that constant to its Config subclass and returns a fresh instance typed
 * as the base Config. Callers therefore see only Config's members, with each subclass's overrides
 * in place. The selector must be set before the first call that needs the right settings, because
 * every call reads it anew and nothing is cached.
 */
package com.sw.chatgpt.config

import com.sw.chatgpt.config.channel.AIAssistantConfig
import com.sw.chatgpt.config.channel.AIBaiKeQuanJieConfig
import com.sw.chatgpt.config.channel.AIBaiKeXiaoNengShouConfig
import com.sw.chatgpt.config.channel.AIBotCreatingRobotsConfig
import com.sw.chatgpt.config.channel.AIChatMasterConfig
import com.sw.chatgpt.config.channel.AICreativeExpertConfig
import com.sw.chatgpt.config.channel.AICreativeHelperConfig
import com.sw.chatgpt.config.channel.AICreativeMasterConfig
import com.sw.chatgpt.config.channel.AIGOZhiNengDaFuJiQiRenConfig
import com.sw.chatgpt.config.channel.AIIntelligentBigModelConfig
import com.sw.chatgpt.config.channel.AIMAXZhiNengDaFuJiQiRenConfig
import com.sw.chatgpt.config.channel.AIMetaConfig
import com.sw.chatgpt.config.channel.AIPlusIntelligentAssistantConfig
import com.sw.chatgpt.config.channel.AIQuanNengZhuShouConfig
import com.sw.chatgpt.config.channel.AISiWeiMasterConfig
import com.sw.chatgpt.config.channel.AITextToVideoConfig
import com.sw.chatgpt.config.channel.AIWritingAssistantConfig
import com.sw.chatgpt.config.channel.AIWritingGodConfig
import com.sw.chatgpt.config.channel.AIXiaoShuoManHuaTuiWenConfig
import com.sw.chatgpt.config.channel.AIYiJianChengQuConfig
import com.sw.chatgpt.config.channel.AIZhiNengBaiKeQuanJieConfig
import com.sw.chatgpt.config.channel.AskAIConfig
import com.sw.chatgpt.config.channel.ChatAICreativeAssistantConfig
import com.sw.chatgpt.config.channel.ChatAIZhiNengLiaoTianMasterConfig
import com.sw.chatgpt.config.channel.ChatBot251Config
import com.sw.chatgpt.config.channel.ChatBotConfig
import com.sw.chatgpt.config.channel.ChatEveZhiNengLiaoTianConfig
import com.sw.chatgpt.config.channel.ChatGo245Config
import com.sw.chatgpt.config.channel.ChatGoConfig
import com.sw.chatgpt.config.channel.ChatLandConfig
import com.sw.chatgpt.config.channel.ChatMossConfig
import com.sw.chatgpt.config.channel.ChatOMGConfig
import com.sw.chatgpt.config.channel.ChatRenGongZhiNengZhuShouConfig
import com.sw.chatgpt.config.channel.ChatZhiNaoConfig
import com.sw.chatgpt.config.channel.MAIBaiKeXiaoNengShouConfig
import com.sw.chatgpt.config.channel.MAIGoConfig
import com.sw.chatgpt.config.channel.MChatBotConfig
import com.sw.chatgpt.config.channel.SaraTextToVideoConfig
import com.sw.chatgpt.config.channel.SodaTextToVideoConfig
import com.sw.chatgpt.config.channel.SoraTextToVideoConfig
import com.sw.chatgpt.config.channel.SunoYiJianChengQuConfig

object ConfigManager {
    @JvmField
    var app = APP.ChatGo

    /**
     * Holds the same address as Config's URL_BUY_RULE_SCROCE but is a separate value: a subclass
     * overriding that property does not change this one.
     */
    val URL_BUY_RULE_SCROCE = "http://www.vendor-site.example/static/html/video_jffwxy.html"

    @JvmStatic
    fun getInstance(): Config {
            // Starts from the base Config. Every current APP constant has a branch below, so this
            // object is replaced for all of them and is returned only for a constant without a
            // branch.
            var config = Config()
            // Each branch only assigns. For example, app = APP.MAIGo leaves config as a new
            // MAIGoConfig, whose properties that are not overridden still read the base defaults.
            when (app) {
                APP.ChatGo -> config = ChatGoConfig()
                APP.ChatLand -> config = ChatLandConfig()
                APP.AIBaiKeXiaoNengShou -> config = AIBaiKeXiaoNengShouConfig()
                APP.AICreativeMaster -> config = AICreativeMasterConfig()
                APP.ChatBot -> config = ChatBotConfig()
                APP.MChatBot -> config = MChatBotConfig()
                APP.MAIBaiKeXiaoNengShou -> config = MAIBaiKeXiaoNengShouConfig()
                APP.MAIGo -> config = MAIGoConfig()
                APP.AIAssistant -> config = AIAssistantConfig()
                APP.AIPlusIntelligentAssistant -> config = AIPlusIntelligentAssistantConfig()
                APP.AIBaiKeQuanJie -> config = AIBaiKeQuanJieConfig()
                APP.AIGOZhiNengDaFuJiQiRen -> config = AIGOZhiNengDaFuJiQiRenConfig()
                APP.AIMAXZhiNengDaFuJiQiRen -> config = AIMAXZhiNengDaFuJiQiRenConfig()
                APP.AIZhiNengBaiKeQuanJie -> config = AIZhiNengBaiKeQuanJieConfig()
                APP.ChatEveZhiNengLiaoTian -> config = ChatEveZhiNengLiaoTianConfig()
                APP.AIBotCreatingRobots -> config = AIBotCreatingRobotsConfig()
                APP.ChatAICreativeAssistant -> config = ChatAICreativeAssistantConfig()
                APP.ChatAIZhiNengLiaoTianMaster -> config = ChatAIZhiNengLiaoTianMasterConfig()
                APP.ChatRenGongZhiNengZhuShou -> config = ChatRenGongZhiNengZhuShouConfig()
                APP.AIChatMaster -> config = AIChatMasterConfig()
                APP.ChatGo245 -> config = ChatGo245Config()
                APP.ChatBot251 -> config = ChatBot251Config()
                APP.AskAI -> config = AskAIConfig()
                APP.ChatZhiNao -> config = ChatZhiNaoConfig()
                APP.ChatMoss -> config = ChatMossConfig()
                APP.AIWritingGod -> config = AIWritingGodConfig()
                APP.AIWritingAssistant -> config = AIWritingAssistantConfig()
                APP.AICreativeExpert -> config = AICreativeExpertConfig()
                APP.AICreativeHelper -> config = AICreativeHelperConfig()
                APP.AIIntelligentBigModel -> config = AIIntelligentBigModelConfig()
                APP.ChatOMG -> config = ChatOMGConfig()
                APP.SaraTextToVideo -> config = SaraTextToVideoConfig()
                APP.SodaTextToVideo -> config = SodaTextToVideoConfig()
                APP.AITextToVideo -> config = AITextToVideoConfig()
                APP.AIXiaoShuoManHuaTuiWen -> config = AIXiaoShuoManHuaTuiWenConfig()
                APP.SoraTextToVideo -> config = SoraTextToVideoConfig()
                APP.AIQuanNengZhuShou -> config = AIQuanNengZhuShouConfig()
                APP.AISiWeiMaster -> config = AISiWeiMasterConfig()
                APP.AIMeta -> config = AIMetaConfig()
                APP.AIYiJianChengQu -> config = AIYiJianChengQuConfig()
                APP.SunoYiJianChengQu -> config = SunoYiJianChengQuConfig()
            }
            // Returned as Config, so subclass-only members need a cast at the call site.
            return config
        }


}
