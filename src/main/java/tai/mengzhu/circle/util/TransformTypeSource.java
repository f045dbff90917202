package tai.mengzhu.circle.util;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.TransformTypeModel;

/**
 * The formats the convert screen offers. The output file's extension chooses the codec; cmd
 * drops a cover image that these containers cannot carry.
 */
public class TransformTypeSource {
    public static List<TransformTypeModel> getTransformTypes() {
        List<TransformTypeModel> list = new ArrayList<>();
        for (String type : new String[]{"MP3", "WAV", "AAC", "M4A", "FLAC", "OGG", "WMA"}) {
            TransformTypeModel model = new TransformTypeModel(type);
            if (!type.equals("MP3")) model.setCmd("-vn");
            list.add(model);
        }
        return list;
    }
}
