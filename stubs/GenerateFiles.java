/*
 * Does the code-generation host's part, which cannot be had here: reads an app configuration file
 * (one uri=value a line), hands it to the templates through the App2JetInterface stand-in and
 * writes the three C files they return into an output folder.
 * Run as: java -cp target/classes GenerateFiles <app-configuration-file> <output-folder>
 */
import CodeGenerator.bccudim01cTemplate;
import CodeGenerator.io003_confc_template;
import CodeGenerator.io003_confh_template;
import com.ifx.davex.appjetinteract.App2JetInterface;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenerateFiles
{
  public static void main(String[] args) throws IOException
  {
    Map<String, String> values = new LinkedHashMap<String, String>();
    for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8))
    {
      if (line.trim().isEmpty() || line.startsWith("#"))
      {
        continue;
      }
      int equals = line.indexOf('=');
      values.put(line.substring(0, equals), line.substring(equals + 1));
    }
    App2JetInterface app = new App2JetInterface(values);
    String nl = System.lineSeparator();
    Path folder = Files.createDirectories(Paths.get(args[1]));
    write(folder.resolve("IO003_Conf.h"), io003_confh_template.create(nl).generate(app));
    write(folder.resolve("IO003_Conf.c"), io003_confc_template.create(nl).generate(app));
    write(folder.resolve("BCCUDIM01.c"), bccudim01cTemplate.create(nl).generate(app));
  }

  private static void write(Path file, String text) throws IOException
  {
    Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    System.out.println(file);
  }
}
