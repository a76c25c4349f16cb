package cn.ralvefen.commonlibrary.okgo.translator;

/** Turns a transport or parse error into the message shown to the user. */
public interface ErrorTranslator {

    String translate(Throwable throwable);
}
