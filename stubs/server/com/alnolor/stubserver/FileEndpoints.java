package com.alnolor.stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (see StubServer): the uploaded files at the links the other
 * endpoints hand out, and the default avatar of a user who has none (a plain grey-blue square).
 * Album photos and avatars /photo/file/pid, chat pictures and voices /chat/file/id, tip photos
 * /broke/photo/id, news photos /news/photo/pid_size.jpg; a size asked for is the stored file.
 */
final class FileEndpoints {
    static final String DEFAULT_AVATAR = "/avatar/default.png";

    private static final byte[] defaultAvatar = png(new Color(0x9DB4CC));

    private FileEndpoints() {
    }

    static void register(StubServer s) {
        s.route("/photo/file/", c -> stored(c, "photos", "pid"));
        s.route("/chat/file/", c -> stored(c, "chat_files", "id"));
        s.route("/broke/photo/", c -> stored(c, "broke_photos", "id"));
        s.route("/news/photo/", c -> stored(c, "news_photos", "pid"));
        s.route("/avatar/", c -> defaultAvatar);
    }

    /** the bytes of the row named by the link's last part (up to "_" or ".") */
    private static byte[] stored(Call c, String table, String column) throws ApiError {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1).split("[_.]")[0];
        Map<String, Object> row = c.records().find(table, column, name);
        if (row == null || row.get("bytes") == null) {
            throw new ApiError(-1, "文件不存在");
        }
        return (byte[]) row.get("bytes");
    }

    private static byte[] png(Color color) {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
