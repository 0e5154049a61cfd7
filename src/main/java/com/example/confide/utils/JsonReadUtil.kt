/*
 * Turns JSON arrays into typed lists, read either from bundled assets or from files in the app's
 * private files directory, and appends records to per-account chat history files. addChatRecord
 * reads the whole list through readChatHistory and fromJsonArray, adds one item, then rewrites the
 * file through writeChatHistory. Every method logs IO and parse errors and falls back to an empty
 * result instead of throwing, so callers cannot tell a failure from an empty file.
 */
package com.example.confide.utils

import android.content.Context

import com.google.gson.Gson
import com.google.gson.JsonArray

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

import kotlin.jvm.JvmStatic

class JsonReadUtil {

    companion object {

        private const val CHAT_FILE_SUFFIX = "_chat_history.json"
        /**
         * One shared Gson instance handles every parse and every write.
         */
        private val gson: Gson = Gson()

        /**
         * 获取assets本地json文件内容
         */
        fun getJsonStr(context: Context, fileName: String): String {
            val stringBuilder = StringBuilder()
            //获得assets资源管理器
            val assetManager = context.assets
            //使用IO流读取json文件内容
            try {
                val stream = assetManager.open(fileName)
                val bf = BufferedReader(
                    InputStreamReader(
                        stream,
                        StandardCharsets.UTF_8
                    )
                )
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    // Lines are joined without separators, so line breaks disappear, which leaves
                    // JSON meaning unchanged because whitespace between tokens is insignificant.
                    stringBuilder.append(line)
                }
                bf.close()
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
                // A missing or unreadable asset yields an empty string, which fromJsonArray then
                // turns into an empty list.
                return ""
            }
            return stringBuilder.toString()
        }


        /**
         * assets文件夹 Json文件数据转List<T>数据
         */
        fun <T> fromAssetsJsonFile(context: Context?, fileName: String?, clazz: Class<T>?): List<T> {
            if (context == null || fileName.isNullOrEmpty() || clazz == null) {
                return emptyList()
            }
            return fromJsonArray(getJsonStr(context, fileName), clazz)
        }


        /*
         * 将JSON Array转List<T>
         *
         */
        fun <T> fromJsonArray(jsonStr: String?, clazz: Class<T>?): List<T> {
            val list = ArrayList<T>()
            if (jsonStr.isNullOrEmpty() || clazz == null) {
                return list
            }
            try {
                // The text must be a top-level JSON array; any other shape throws here and is
                // caught below, giving an empty list.
                val array = gson.fromJson(jsonStr, JsonArray::class.java)
                // Each element is converted on its own, so if element three fails, the first two
                // stay in the returned list.
                for (elem in array) {
                    val t = gson.fromJson(elem, clazz)
                    // Elements that are JSON null convert to null and are skipped instead of being
                    // added.
                    t?.run {
                        list.add(t)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace();
            }
            return list;
        }

        /**
         * 将accountId转换为对应的json文件名
         * @param accountId 账户ID
         * @return json文件名，格式为"{accountId}_chat_history.json"
         */
        fun generateChatFileName( accountId: String): String {
            // For example, accountId "42" gives "42_chat_history.json".
            return "$accountId$CHAT_FILE_SUFFIX"
        }

        /**
         * 将JSON Array写入指定文件
         */
        fun <T> writeChatHistory(context: Context?, fileName: String, data: List<T>) {
            // An empty list writes nothing, so an existing file keeps its old contents and cannot
            // be cleared through this method.
            if (context == null || fileName.isEmpty() || data.isEmpty()) {
                return
            }
            val file = File(context.filesDir, fileName)
            try {
                val jsonArray = gson.toJson(data)
                // FileWriter opened without append mode truncates the file, so afterwards it holds
                // only this list.
                val bw = BufferedWriter(FileWriter(file, StandardCharsets.UTF_8))
                bw.write(jsonArray.toString())
                bw.flush()
                bw.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        /**
         * 从指定文件中读取对应类的数据List<T>
         */
        fun <T> readChatHistory(context: Context?, fileName: String, clazz: Class<T>?): List<T> {
            if (context == null || fileName.isEmpty() || clazz == null) {
                return emptyList()
            }
            val file = File(context.filesDir, fileName)
            // A file that was never written reads as an empty history, which lets the first
            // addChatRecord call start a new list.
            if (!file.exists()) {
                return emptyList()
            }
            var line: String
            try {
                val br = BufferedReader(FileReader(file, StandardCharsets.UTF_8))
                // Unlike getJsonStr, the whole file is read at once, keeping its line breaks.
                line = br.use { it.readText() };
            } catch (e: IOException) {
                e.printStackTrace()
                return emptyList()
            }
            return fromJsonArray(line, clazz)
        }

        @JvmStatic
        /**
         * 添加单条记录到JSON文件中
         * @param context Context对象
         * @param fileName 文件名
         * @param newRecord 要添加的记录对象
         * @param clazz 记录类的Class对象
         */
        fun <T> addChatRecord(
            context: Context?,
            fileName: String,
            newRecord: T?,
            clazz: Class<T>
        ) {
            if (context == null || fileName.isEmpty() || newRecord == null) {
                return
            }
            
            // 读取现有记录
            val existingRecords = readChatHistory(context, fileName, clazz).toMutableList()
            
            // 添加新记录
            existingRecords.add(newRecord)
            
            // 写回文件
            writeChatHistory(context, fileName, existingRecords)
        }
    }
}
