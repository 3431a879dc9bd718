/*
 * Measures and trims strings by display width, counting each char whose UTF-8 encoding takes three
 * bytes as width 2 and any other char as width 1.
 */
package com.alnolor.utils;

import java.io.UnsupportedEncodingException;

public class StringWidthUtils
{

    /**
     * 按显示宽度截取字符串，注意中文三个字节且宽度为2，英文字符宽度为1
     *
     * @param input    原来的字符串
     * @param maxWidth 最大显示宽度
     */
    public static String cutByWidth(String input, int maxWidth)
    {
        int count = input.length();
        String ch;
        int width = 0;
        for (int j = 0; j < count; j++)
        {
            ch = input.substring(j, j + 1);
            try
            {
                // Two-byte chars, such as accented Latin letters, count as width 1 like ASCII.
                if (ch.getBytes("utf-8").length == 3)
                {
                    width += 2;
                }
                else
                {
                    width += 1;
                }
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
            // The cut falls before the first char that pushes the width past maxWidth; "ab中" with
            // maxWidth 3 reaches 4 at index 2 and returns "ab".
            if (width > maxWidth)
            {
                input = input.substring(0, j);
                break;
            }
        }
        return input;
    }

    /**
     * 字符串过长时将其末尾截取，然后追加省略号，若字符串为空则返回“”,若字符串的长度小于指定长度则返回其本身。
     *
     * @param input 源字符串
     * @param len   指定长度
     */
    public static String ellipsize(String input, int len)
    {
        String output = "";
        if (!StringUtils.isEmpty(input))
        {
            // With len 3, "abcdef" becomes "abc..." and "abc" is returned unchanged; the ellipsis
            // adds three chars beyond len.
            if (input.length() <= len)
            {
                return input;
            }
            else
            {
                output = input.substring(0, len) + "...";
            }
        }
        return output;
    }

    /**
     * 获取字符串的宽度，中文三个字节且宽度为2，英文字符宽度为1
     */
    public static int getWidth(String str)
    {
        // For "a中" the total is 1 + 2 = 3.
        int count = str.length();
        String ch;
        int width = 0;
        for (int j = 0; j < count; j++)
        {
            ch = str.substring(j, j + 1);
            try
            {
                if (ch.getBytes("utf-8").length == 3)
                {
                    width += 2;
                }
                else
                {
                    width += 1;
                }
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }
        }
        return width;
    }
}
