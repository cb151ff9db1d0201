/*
 * Word-wraps a styled component into lines no wider than a pixel limit measured by the font
 * renderer. Each piece is split at its first newline and, if too wide, at the last fitting space;
 * remainders keep the piece's style, and any split closes the current line.
 */
package game.core.client.gui;

import com.google.common.collect.Lists;
import game.core.client.GameClient;
import app.core.text.TextComponent;
import game.core.util.TextColor;

import java.util.List;

public class TextWrapper
{
	// Strips formatting codes unless they are forced or chat colours are enabled.
	public static String formatText(String line, boolean firstLine) {
		return !firstLine && !GameClient.getInstance().settings.chatColors ? TextColor.stripFormatting(line) : line;
	}

	// Splits a component into lines that each fit into maxWidth pixels.
	public static List<TextComponent> splitText(TextComponent string, int maxWidth, FontRenderer fontRenderer, boolean lstrip, boolean keepspaces)
	{
		int i1 = 0;
		TextComponent atextcomponent = new TextComponent("");
		List<TextComponent> list = Lists.newArrayList();
		// Work queue: remainders are inserted right after the current piece, so the loop reaches
		// them next while the list grows.
		List<TextComponent> list1 = Lists.newArrayList(string);

		for(int i = 0; i < list1.size(); ++i)
		{
			TextComponent itextcomponent = list1.get(i);
			String s = itextcomponent.getOwnText();
			boolean flag = false;

			if (s.contains("\n"))
			{
				int j = s.indexOf('\n');
				String s1 = s.substring(j + 1);
				s = s.substring(0, j + 1);
				TextComponent itextcomponent1 = new TextComponent(s1);
				itextcomponent1.setStyle(itextcomponent.getStyle().copy());
				list1.add(i + 1, itextcomponent1);
				flag = true;
			}

			String s4 = formatText(itextcomponent.getStyle().getFormattingCode() + s, keepspaces);
			String s5 = s4.endsWith("\n") ? s4.substring(0, s4.length() - 1) : s4;
			int k = fontRenderer.getStringWidth(s5);
			TextComponent itextcomponent2 = new TextComponent(s5);
			itextcomponent2.setStyle(itextcomponent.getStyle().copy());

			if (i1 + k > maxWidth)
			{
				String s6 = fontRenderer.trimStringToWidth(s4, maxWidth - i1, false);
				String s2 = s6.length() < s4.length() ? s4.substring(s6.length()) : null;

				if (s2 != null && s2.length() > 0)
				{
					// With 60 of 100 pixels used, "hello world" trimmed to "hello wo" splits into
					// "hello" and " world", or "world" when lstrip skips the space.
					int l = s6.lastIndexOf(" ");

					if (l >= 0 && fontRenderer.getStringWidth(s4.substring(0, l)) > 0)
					{
						s6 = s4.substring(0, l);

						if (lstrip)
						{
							++l;
						}

						s2 = s4.substring(l);
					} else if (i1 > 0 && !s4.contains(" ")) {
						s6 = "";
						s2 = s4;
					}

					TextComponent itextcomponent3 = new TextComponent(s2);
					itextcomponent3.setStyle(itextcomponent.getStyle().copy());
					list1.add(i + 1, itextcomponent3);
				}

				k = fontRenderer.getStringWidth(s6);
				itextcomponent2 = new TextComponent(s6);
				itextcomponent2.setStyle(itextcomponent.getStyle().copy());
				flag = true;
			}

			if (i1 + k <= maxWidth)
			{
				i1 += k;
				atextcomponent.append(itextcomponent2);
			}
			else
			{
				flag = true;
			}

			if (flag)
			{
				list.add(atextcomponent);
				i1 = 0;
				atextcomponent = new TextComponent("");
			}
		}

		// The last line is always added, so the result is never empty.
		list.add(atextcomponent);
		return list;
	}
}
