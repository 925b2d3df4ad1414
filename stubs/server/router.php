<?php
// Server replacement (a stand-in for the app's own server): the router `php -S` runs for every request.
//
// A path ending in /<name>.php (under telriza/, telriza/app/, telriza/api/, app/, api/ or the
// root: the hosts and folders in the app's URLs differ per call site, only the name counts) runs
// the handler function of that name from handlers/*.php; a name no handler has answers 404. The
// handler returns the reply: a string goes out as it is ("0", "1" ...), an array as JSON. Any
// other path is a file the app uploaded, served from $TELRIZA_DATA/files/<path> (404 when none).

require __DIR__ . '/lib.php';

$yol = rawurldecode(parse_url($_SERVER['REQUEST_URI'], PHP_URL_PATH) ?? '/');

if (preg_match('#/([^/]+)\.php$#', $yol, $m)) {
    // Every function the handler files define is an endpoint; lib.php's helpers, defined before,
    // are not. The name must match exactly (PHP itself ignores the case of function names).
    $once = get_defined_functions()['user'];
    foreach (glob(__DIR__ . '/handlers/*.php') as $dosya) {
        require $dosya;
    }
    $isleyiciler = [];
    foreach (array_diff(get_defined_functions()['user'], $once) as $f) {
        $isim = (new ReflectionFunction($f))->getName();
        $isleyiciler[$isim] = $isim;
    }
    if (!isset($isleyiciler[$m[1]])) {
        http_response_code(404);
        echo 'unknown endpoint';
        return true;
    }
    $cevap = $isleyiciler[$m[1]]();
    header('Content-Type: text/html; charset=UTF-8');
    echo is_array($cevap) ? json_encode($cevap, JSON_UNESCAPED_UNICODE | JSON_UNESCAPED_SLASHES) : $cevap;
    return true;
}

$dosya = veriKlasoru() . '/files' . $yol;
if (strpos($yol, '..') !== false || !is_file($dosya)) {
    http_response_code(404);
    return true;
}
header('Content-Type: ' . (mime_content_type($dosya) ?: 'application/octet-stream'));
header('Content-Length: ' . filesize($dosya));
readfile($dosya);
return true;
